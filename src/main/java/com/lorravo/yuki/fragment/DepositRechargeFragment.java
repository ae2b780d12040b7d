/*
 * Shows a deposit recharge screen bound to a RechargePresenter, with all view setup done inline in
 * onCreateView: a grey back icon calling goBack and, on API 21 and above, 25 dp of top padding on
 * the app bar layout. The presenter is kept in a field so onDestroyView can unregister its wxApi,
 * and the status bar is reapplied on resume and when unhidden.
 */
package com.lorravo.yuki.fragment;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorravo.yuki.R;
import com.lorravo.yuki.databinding.DepositRechargeFragmentBinding;
import com.lorravo.yuki.model2.RechargePresenter;
import com.lorravo.yuki.util.UiUtils;

public class DepositRechargeFragment extends BaseFragment
{
	private DepositRechargeFragmentBinding binding;
	private RechargePresenter presenter;

	void onBackClick(View v) {
		goBack();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_depositrecharge, container, false);
		binding.toolbar.setNavigationIcon(R.drawable.ic_back_grey);
		binding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			binding.appBarLayout.setPadding(0, UiUtils.dpToPx(getContext(), 25.0F), 0, 0);

		presenter = new RechargePresenter(this);
		binding.setViewModel(presenter);
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Relies on presenter having been set in onCreateView.
		presenter.wxApi.unregisterApp();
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
