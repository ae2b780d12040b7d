/*
 * Shows a recharge screen whose layout is bound to a RechargeViewModel, created after the toolbar,
 * amount labels and keyboard scrolling are set up. While the view exists, keyboard state changes
 * scroll the form to its bottom or top. A touch release forwards to the view model's onPayClick.
 * Destroying the view unregisters the view model's wxApi and releases base resources.
 */
package com.lorravo.yuki.fragment;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.lorravo.yuki.R;
import com.lorravo.yuki.databinding.BalanceRechargeBinding;
import com.lorravo.yuki.model2.RechargeViewModel;
import com.lorravo.yuki.util.KeyboardObserver;
import com.lorravo.yuki.util.UiUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

public class BalanceRechargeFragment extends BaseFragment
{
	private BalanceRechargeBinding binding;
	/**
	 * Set in onCreateView only after initViews has run, so initViews must not use it.
	 */
	private RechargeViewModel presenter;

	void onBackClick(View v) {
		goBack();
	}

	/**
	 * State 1 scrolls to the bottom and any other value to the top, each 100 ms later on the
	 * scroll view's queue; a null state would fail on unboxing.
	 */
	void handleScrollState(Integer state) {
		if (state == 1) {
			binding.scrollView.postDelayed(() -> scrollToBottom(), 100);
		} else {
			binding.scrollView.postDelayed(() -> scrollToTop(), 100);
		}
	}

	/**
	 * Only ACTION_UP reaches the view model; returning false leaves the touch unconsumed, so the
	 * view's own handling still runs.
	 */
	boolean onTouch(final View v, MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_UP) {
			presenter.onPayClick(v);
		}
		return false;
	}

	private void initViews() {
		binding.toolbar.setNavigationIcon(R.drawable.ic_back_grey);
		binding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			binding.appbar.setPadding(0, UiUtils.dpToPx(getContext(), 25.0F), 0, 0);
		// Every span ends at spanString1.length() - 1, which is 3 for the four-character "15 元",
		// so the first three characters get 24 dip text; for "100 元" that enlarges "100" and
		// leaves the unit at default size.
		SpannableString spanString1 = new SpannableString("15 元");
		spanString1.setSpan(new AbsoluteSizeSpan(24, true), 0, spanString1.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		binding.checkBox2.setText(spanString1);
		SpannableString spanString2 = new SpannableString("30 元");
		spanString2.setSpan(new AbsoluteSizeSpan(24, true), 0, spanString1.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		binding.checkBox3.setText(spanString2);
		SpannableString spanString3 = new SpannableString("50 元");
		spanString3.setSpan(new AbsoluteSizeSpan(24, true), 0, spanString1.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		binding.checkBox4.setText(spanString3);
		SpannableString spanString4 = new SpannableString("100 元");
		spanString4.setSpan(new AbsoluteSizeSpan(24, true), 0, spanString1.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		binding.checkBox1.setText(spanString4);

		// Bound to DESTROY_VIEW so no scroll is scheduled on a view that is gone.
		KeyboardObserver.observeKeyboard(getActivity()).compose(this.<Integer>bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(state -> handleScrollState(state));
	}

	final void scrollToTop() {
		binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
	}

	final void scrollToBottom() {
		binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_balancerecharge, container, false);
		initViews();
		presenter = new RechargeViewModel(this);
		binding.setViewModel(presenter);
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// presenter exists only once onCreateView has run.
		presenter.wxApi.unregisterApp();
		releaseResources();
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
