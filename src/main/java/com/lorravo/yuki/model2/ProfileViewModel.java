package com.lorravo.yuki.model2;

import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;

/**
 * Observable profile fields for data binding; nothing here fills them, so they start out null.
 */
public class ProfileViewModel extends FragmentDelegate {

    public final android.a.m<String> name = new android.a.m<>();
    public final android.a.m<String> phone = new android.a.m<>();
    public final android.a.m<String> address = new android.a.m<>();
    public final android.a.m<String> idNumber = new android.a.m<>();
    public final android.a.m<String> email = new android.a.m<>();

    public ProfileViewModel(BaseFragment fragment) {
        super(fragment);
    }
}
