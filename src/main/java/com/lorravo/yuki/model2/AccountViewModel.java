package com.lorravo.yuki.model2;

import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;

/**
 * Bindable account fields for the view; the constructor sets none, so each starts unset.
 */
public class AccountViewModel extends FragmentDelegate {
  public final android.a.m<Integer> authStatus = new android.a.m<>();
  public final android.a.m<String> nickname = new android.a.m<>();
  public final android.a.m<String> avatarUrl = new android.a.m<>();
  public final android.a.m<String> mobile = new android.a.m<>();
  public final android.a.m<Integer> couponCount = new android.a.m<>();
  public final android.a.m<Integer> depositState = new android.a.m<>();

  public AccountViewModel(final BaseFragment fragment) {
    super(fragment);
  }
}
