/*
 * Holds bindable name, phone, address, ID number and email fields for a profile screen. The
 * constructor only passes the fragment to FragmentDelegate and sets no values, so every field
 * starts null until it is set from outside.
 */
package com.lorravo.yuki.model2;

import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;

public class ProfileViewModel extends FragmentDelegate {

    public final android.databinding.ObservableField<String> name = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> phone = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> address = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> idNumber = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> email = new android.databinding.ObservableField<>();

    public ProfileViewModel(BaseFragment fragment) {
        super(fragment);
    }
}
