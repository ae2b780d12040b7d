/*
 * Shows one journey's details by binding a RentOrderViewModel built from an order code. The code
 * goes from newInstance into the arguments under "ordercode", is read in onCreate and is passed to
 * the view model in onCreateView, after initViews has set a grey back icon calling goBack and, on
 * API 21 and above, 25 dp of app bar padding. The status bar is reapplied on resume and when
 * unhidden.
 */
package com.lorravo.yuki.fragment;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorravo.yuki.R;
import com.lorravo.yuki.databinding.JourneyDetailsFragmentBinding;
import com.lorravo.yuki.model2.RentOrderViewModel;
import com.lorravo.yuki.util.UiUtils;

public class JourneyDetailsFragment extends BaseFragment
{
	private String orderCode;
	private JourneyDetailsFragmentBinding binding;

	public static JourneyDetailsFragment newInstance(String orderCode) {
		Bundle args = new Bundle();
		args.putString("ordercode", orderCode);
		JourneyDetailsFragment fragment = new JourneyDetailsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	void onBackClick(View v) {
		goBack();
	}

	private void initViews() {
		binding.toolbar.setNavigationIcon(R.drawable.ic_back_grey);
		binding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			binding.appBar.setPadding(0, UiUtils.dpToPx(getContext(), 25.0F), 0, 0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments orderCode stays null and the view model receives null.
		if (getArguments() != null) {
			orderCode = getArguments().getString("ordercode");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_journeydetails, container, false);
		initViews();
		// The view model is not kept in a field; the binding is its only holder here.
		binding.setViewModel(new RentOrderViewModel(this, orderCode));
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
