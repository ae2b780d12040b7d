package com.lorravo.yuki.model2;

import android.view.View;

import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;
import com.lorravo.yuki.AccountManager;
import com.lorravo.yuki.fragment.BalanceRechargeFragment;
import com.lorravo.yuki.fragment.CouponsFragment;
import com.lorravo.yuki.fragment.DepositRechargeFragment;
import com.lorravo.yuki.fragment.DepositWithdrawFragment;
import com.lorravo.yuki.fragment.TradeRecordsFragment;
import com.lorravo.yuki.fragment.UserInitFlowFragment;

/**
 * Wallet menu delegate; refreshes the account on creation so the deposit routing reads current
 * values.
 */
public class WalletMenuPresenter extends FragmentDelegate {

  public WalletMenuPresenter(final BaseFragment fragment) {
    super(fragment);
    AccountManager.getInstance().fetchAccount().refresh();
  }

  public void onTradeRecordsClick(final View view) {
    fragment.a(new TradeRecordsFragment());
  }

  /**
   * Branch order counts: a positive balance goes to withdrawal first, even when depositState is
   * also true.
   */
  public void onDepositClick(final View view) {
    if (AccountManager.getInstance().getInfo().balance.get() > 0.0) {
      fragment.a(new DepositWithdrawFragment());
    } else if (AccountManager.getInstance().getInfo().depositState.get()) {
      fragment.a(new UserInitFlowFragment());
    } else {
      fragment.a(new DepositRechargeFragment());
    }
  }

  public void onCouponsClick(final View view) {
    fragment.a(new CouponsFragment());
  }

  public void onBalanceRechargeClick(final View view) {
    fragment.a(new BalanceRechargeFragment());
  }
}
