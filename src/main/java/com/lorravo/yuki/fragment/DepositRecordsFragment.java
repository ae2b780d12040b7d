/*
 * Lists deposit records through a DepositRecordsViewModel bound to the layout, with a
 * DefaultLoadStateHandler linking the view model's stateFlags to the recycler view. onCreateView
 * sets a grey back icon that calls goBack and, on API 21 and above, pads the app bar 25 dp at the
 * top. The status bar is reapplied on resume and when unhidden.
 */
package com.lorravo.yuki.fragment;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ethanhua.androidbase.loadstate.DefaultLoadStateHandler;
import com.lorravo.yuki.R;
import com.lorravo.yuki.databinding.DepositRecordsBinding;
import com.lorravo.yuki.model2.DepositRecordsViewModel;
import com.lorravo.yuki.util.UiUtils;

public class DepositRecordsFragment extends BaseFragment
{
	DepositRecordsBinding binding;

	void onBackClick(View v) {
		goBack();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_depositrecords, container, false);
		binding.toolbar.setNavigationIcon(R.drawable.ic_back_grey);
		binding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			binding.appBar.setPadding(0, UiUtils.dpToPx(getContext(), 25.0F), 0, 0);

		DepositRecordsViewModel presenter = new DepositRecordsViewModel(this);
		binding.setViewModel(presenter);
		// The view model is only a local here; after return the binding holds it and the handler
		// has its stateFlags.
		new DefaultLoadStateHandler(binding.recyclerView, presenter.stateFlags);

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
