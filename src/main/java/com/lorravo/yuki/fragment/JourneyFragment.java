/*
 * Lists rent orders through a RentOrdersViewModel, with a DefaultLoadStateHandler linking its
 * stateFlags to the recycler view. initViews sets a close icon whose click calls goBack and, on
 * API 21 and above, gives both the title layout and the toolbar a 25 dp top margin. The default
 * status bar style is set on resume and whenever the fragment is unhidden.
 */
package com.lorravo.yuki.fragment;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ethanhua.androidbase.loadstate.DefaultLoadStateHandler;
import com.lorravo.yuki.R;
import com.lorravo.yuki.databinding.JourneyBinding;
import com.lorravo.yuki.model2.RentOrdersViewModel;
import com.lorravo.yuki.util.UiUtils;

/**
 * 行程
 */
public class JourneyFragment extends BaseFragment
{
	private JourneyBinding binding;

	void onBackClick(View v) {
		goBack();
	}

	private void initViews() {
		binding.toolbar.setNavigationIcon(R.drawable.ic_close_nv);
		binding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Both casts require the title layout and the toolbar to sit in RelativeLayouts; each
			// margin is written into that view's existing params, with the 25 dp converted to
			// pixels for each.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.titleLayout.getLayoutParams();
			params.topMargin = UiUtils.dpToPx(getContext(), 25.0F);

			params = (RelativeLayout.LayoutParams) binding.toolbar.getLayoutParams();
			params.topMargin = UiUtils.dpToPx(getContext(), 25.0F);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_journey, container, false);
		initViews();
		RentOrdersViewModel presenter = new RentOrdersViewModel(this);
		binding.setViewModel(presenter);
		new DefaultLoadStateHandler(binding.recyclerView, presenter.stateFlags);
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
