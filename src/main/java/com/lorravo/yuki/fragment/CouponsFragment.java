/*
 * Shows a coupon list bound to a CouponsPresenter, with a DefaultLoadStateHandler tying the
 * presenter's stateFlags to the recycler view. On API 21 and above the toolbar gets a 25 dp top
 * margin. The default status bar style is reapplied on resume and whenever the fragment is
 * unhidden.
 */
package com.lorravo.yuki.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ethanhua.androidbase.loadstate.DefaultLoadStateHandler;
import com.lorravo.yuki.R;
import com.lorravo.yuki.databinding.CouponBinding;
import com.lorravo.yuki.model2.CouponsPresenter;
import com.lorravo.yuki.util.UiUtils;
import android.databinding.DataBindingUtil;

public class CouponsFragment extends BaseFragment
{
	CouponBinding binding;

	void onBackClick(View v) {
		goBack();
	}

	private void initViews() {
		binding.toolbar.setNavigationIcon(R.drawable.ic_back_white);
		binding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// The cast requires the toolbar's parent to be a LinearLayout; the margin, 25 dp
			// converted to pixels, is written into the existing params object.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.toolbar.getLayoutParams();
			params.topMargin = UiUtils.dpToPx(getContext(), 25.0F);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coupon, container, false);
		initViews();
		CouponsPresenter presenter = new CouponsPresenter(this);
		// The handler is not stored, and it needs the presenter's stateFlags, so the presenter
		// must be created first.
		new DefaultLoadStateHandler(binding.recyclerView, presenter.stateFlags);
		binding.setViewModel(presenter);
		return binding.getRoot();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			UiUtils.setStatusBarStyle(getActivity(), UiUtils.DEFAULT_STYLE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		UiUtils.setStatusBarStyle(getActivity(), UiUtils.DEFAULT_STYLE);
	}
}
