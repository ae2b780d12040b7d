package com.lorravo.yuki.fragment;

import android.view.View;

/**
 * Routes a click to a private handler of BalanceRechargeFragment through its static access method.
 */
final class BalanceRechargeClickListener implements View.OnClickListener {
    private final BalanceRechargeFragment fragment;

    private BalanceRechargeClickListener(BalanceRechargeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(BalanceRechargeFragment fragment) {
        return new BalanceRechargeClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        BalanceRechargeFragment.access$500(this.fragment, v);
    }
}
