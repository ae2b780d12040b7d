/*
 * Success subscriber for loadOrder that captures the view model and the fragment to navigate from.
 * It calls doOpenPayPage with each non-null OrderResult, which syncs the wallet balance, refreshes
 * the current order and opens the pay page.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.fragment.BaseFragment;
import com.lorravo.yuki.model.OrderResult;

final class PayOpenConsumer implements rx.functions.Action1 {
  private final RentViewModel viewModel;

  private final BaseFragment fragment;

  private PayOpenConsumer(RentViewModel viewModel, BaseFragment fragment) {
    this.viewModel = viewModel;
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(RentViewModel instance, BaseFragment fragment) {
    return new PayOpenConsumer(instance, fragment);
  }

  @Override
  public void call(Object result) {
    this.viewModel.doOpenPayPage(this.fragment, ((OrderResult) result));
  }
}
