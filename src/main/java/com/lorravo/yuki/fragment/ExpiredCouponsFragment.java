/*
 * Lists coupons through a CouponsViewModel bound to the expired-coupon layout, with a
 * DefaultLoadStateHandler connecting the view model's stateFlags to the recycler view. initViews
 * runs before the view model exists and only sets up the toolbar: a grey back icon calling goBack
 * and, on API 21 and above, a 25 dp top margin. The status bar is reapplied on resume and when
 * unhidden.
 */
package com.lorravo.yuki.fragment;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ethanhua.androidbase.loadstate.DefaultLoadStateHandler;
import com.lorravo.yuki.R;
import com.lorravo.yuki.databinding.ExpiredCouponBinding;
import com.lorravo.yuki.model2.CouponsViewModel;
import com.lorravo.yuki.util.UiUtils;

public class ExpiredCouponsFragment extends BaseFragment
{
	private ExpiredCouponBinding binding;

	void onBackClick(View v) {
		goBack();
	}

	private void initViews() {
		binding.toolbar.setNavigationIcon(R.drawable.ic_back_grey);
		binding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// The cast requires the toolbar's parent to be a LinearLayout; the margin is set on
			// the existing params object.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.toolbar.getLayoutParams();
			params.topMargin = UiUtils.dpToPx(getContext(), 25.0F);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_expired_coupon, container, false);
		initViews();
		CouponsViewModel presenter = new CouponsViewModel(this);
		new DefaultLoadStateHandler(binding.recyclerView, presenter.stateFlags);
		binding.setViewModel(presenter);
		return binding.getRoot();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			UiUtils.applyStatusBar(getActivity());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		UiUtils.applyStatusBar(getActivity());
	}
}
