/*
 * Shows a deposit withdrawal screen whose layout is bound to a WithdrawViewModel created in
 * onCreateView. The binding and view model stay local to that method, so the fragment keeps no
 * reference to either afterwards. A grey back icon calls goBack, on API 21 and above the app bar
 * gets 25 dp of top padding, and the status bar is reapplied on resume and when unhidden.
 */
package com.lorravo.yuki.fragment;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorravo.yuki.R;
import com.lorravo.yuki.databinding.DepositWithdrawBinding;
import com.lorravo.yuki.model2.WithdrawViewModel;
import com.lorravo.yuki.util.UiUtils;

public class DepositWithdrawFragment extends BaseFragment
{
	void onBackClick(View v) {
		goBack();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		DepositWithdrawBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_depositwithdraw, container, false);
		binding.toolbar.setNavigationIcon(R.drawable.ic_back_grey);
		binding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			binding.appBar.setPadding(0, UiUtils.dpToPx(getContext(), 25.0F), 0, 0);

		WithdrawViewModel presenter = new WithdrawViewModel(this);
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
