package com.lorravo.yuki.model2;

import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;

/**
 * Holds the identity and recharge delegates for one fragment; both are built from that same
 * fragment.
 */
public class RechargeHostPresenter extends FragmentDelegate {
  public IdentityViewModel identityViewModel;
  public RechargePresenter rechargePresenter;

  public RechargeHostPresenter(final BaseFragment fragment) {
    super(fragment);
    this.identityViewModel = new IdentityViewModel(fragment);
    this.rechargePresenter = new RechargePresenter(fragment);
  }
}
