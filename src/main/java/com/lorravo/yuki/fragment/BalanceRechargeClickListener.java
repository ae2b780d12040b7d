/*
 * Wraps a fragment in a View.OnClickListener so the fragment itself need not implement the
 * interface.
 */
package com.lorravo.yuki.fragment;

import android.view.View;

/**
 * Routes a click to BalanceRechargeFragment.onBackClick.
 */
final class BalanceRechargeClickListener implements View.OnClickListener {
    private final BalanceRechargeFragment fragment;

    private BalanceRechargeClickListener(BalanceRechargeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call returns a fresh instance bound to the given fragment.
     */
    public static View.OnClickListener create(BalanceRechargeFragment fragment) {
        return new BalanceRechargeClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.onBackClick(v);
    }
}
