/*
 * Click handlers for the wallet menu, each opening one fragment through the delegate's fragment.
 * The deposit entry chooses its target from the shared account info, which the constructor asks to
 * refresh.
 */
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

public class WalletMenuPresenter extends FragmentDelegate {

  public WalletMenuPresenter(final BaseFragment fragment) {
    super(fragment);
    // subscribe() starts the refresh; no emitted value is used here, only the shared info that
    // onDepositClick reads.
    AccountManager.getInstance().fetchAccount().subscribe();
  }

  public void onTradeRecordsClick(final View view) {
    fragment.startFragment(new TradeRecordsFragment());
  }

  /**
   * Branch order counts: a paid deposit goes to withdrawal first, even when freshman is also
   * true.
   */
  public void onDepositClick(final View view) {
    // A deposit of 0.0 or less falls through: a freshman gets the init flow, and anyone else gets
    // deposit recharge.
    if (AccountManager.getInstance().getInfo().deposit.get() > 0.0) {
      fragment.startFragment(new DepositWithdrawFragment());
    } else if (AccountManager.getInstance().getInfo().freshman.get()) {
      fragment.startFragment(new UserInitFlowFragment());
    } else {
      fragment.startFragment(new DepositRechargeFragment());
    }
  }

  public void onCouponsClick(final View view) {
    fragment.startFragment(new CouponsFragment());
  }

  public void onBalanceRechargeClick(final View view) {
    fragment.startFragment(new BalanceRechargeFragment());
  }
}
