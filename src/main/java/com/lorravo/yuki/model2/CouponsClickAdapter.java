/*
 * Footer listener for the coupon list that sends each click to CouponsPresenter.onViewClick, which
 * opens the expired-coupons page. The CouponsPresenter constructor registers it.
 */
package com.lorravo.yuki.model2;

import android.view.View;

import com.ethanhua.androidbase.viewmodel.LoadMoreViewModel;

final class CouponsClickAdapter implements LoadMoreViewModel.OnLoadMoreListener {
  private final CouponsPresenter presenter;

  private CouponsClickAdapter(final CouponsPresenter presenter) {
    this.presenter = presenter;
  }

  public static LoadMoreViewModel.OnLoadMoreListener create(
      CouponsPresenter presenter) {
    return new CouponsClickAdapter(presenter);
  }

  @Override public void onClick(final View itemView) {
    presenter.onViewClick(itemView);
  }
}
