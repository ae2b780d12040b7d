/*
 * Shows the user's coupons as a paged list. queryPage fetches one page from YukiApi, toItems turns
 * each Coupon into a ProfileViewModel row for CouponAdapter, and a footer click opens the
 * expired-coupons fragment. The adapter, stateFlags and paging are inherited from
 * PagedListViewModel.
 */
package com.lorravo.yuki.model2;

import android.text.TextUtils;
import android.view.View;

import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.LoadMoreViewModel;
import com.lorravo.yuki.adapter.CouponAdapter;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.fragment.ExpiredCouponsFragment;
import com.lorravo.yuki.model.Coupon;
import com.lorravo.yuki.model.CouponsResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;

public class CouponsPresenter extends PagedListViewModel<ProfileViewModel, CouponsResult> {

  public CouponsPresenter(final BaseFragment fragment) {
    super(fragment,
        new CouponAdapter(fragment.getContext(), new LoadMoreViewModel()),
        false, true);
    // A footer click reaches onExpiredClick through CouponsClickAdapter and onViewClick.
    adapter.getFooterStyle().setListener(CouponsClickAdapter.create(this));
    stateFlags.emptyText.set("暂时还没有可使用的优惠券");
  }

  public void onExpiredClick(final View view) {
    fragment.startFragment(new ExpiredCouponsFragment());
  }

  @Override protected Observable<CouponsResult> queryPage(final int page, int pageSize) {
    return YukiApi.getInstance().getCoupons(page, pageSize);
  }

  @Override protected List<ProfileViewModel> toItems(final CouponsResult result) {
    // Stays null when the result, its coupon list, or that list's contents are missing, so callers
    // get null rather than an empty list when there are no coupons.
    List<ProfileViewModel> coupons = null;
    if (result != null
        && result.getUsercoupons() != null
        && result.getUsercoupons().size() != 0) {
      coupons = new ArrayList<>();
      for (Coupon cp : result.getUsercoupons()) {
        final ProfileViewModel viewModel = new ProfileViewModel(fragment);
        viewModel.name.set(cp.getDescription());
        // Keeps the text before the first space, so "X Y" becomes "X". A null or empty end time
        // becomes "".
        viewModel.phone.set(
            TextUtils.isEmpty(cp.getEndtime()) ? "" : cp.getEndtime().split(" ")[0]);
        viewModel.address.set(cp.getStatus());
        viewModel.email.set(cp.getType());
        // One decimal place in the default locale: 12.34 becomes "12.3", or "12,3" in locales that
        // use a decimal comma.
        viewModel.idNumber.set(String.format(Locale.getDefault(), "%.1f", cp.getValue()));
        coupons.add(viewModel);
      }
    }
    return coupons;
  }

  final void onViewClick(final View view) {
    onExpiredClick(view);
  }
}
