/*
 * Holds the account values shown on screen as data-binding observables tied to a fragment
 * delegate. The class sets none of them itself, so each stays null until other code sets it, and
 * each set refreshes any bound view.
 */
package com.lorravo.yuki.model2;

import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;

public class AccountViewModel extends FragmentDelegate {
  public final android.databinding.ObservableField<Integer> authStatus = new android.databinding.ObservableField<>();
  public final android.databinding.ObservableField<String> nickname = new android.databinding.ObservableField<>();
  public final android.databinding.ObservableField<String> avatarUrl = new android.databinding.ObservableField<>();
  public final android.databinding.ObservableField<String> mobile = new android.databinding.ObservableField<>();
  public final android.databinding.ObservableField<Integer> couponCount = new android.databinding.ObservableField<>();
  public final android.databinding.ObservableField<Integer> depositState = new android.databinding.ObservableField<>();
  /**
   * Mileage is kept as two strings, the whole part and the decimal part, set one at a time, so a
   * view that shows both needs both set.
   */
  public final android.databinding.ObservableField<String> mileageInteger = new android.databinding.ObservableField<>();
  public final android.databinding.ObservableField<String> mileageDecimal = new android.databinding.ObservableField<>();

  public AccountViewModel(final BaseFragment fragment) {
    super(fragment);
  }
}
