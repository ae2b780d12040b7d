/*
 * Builds an issue report form bound to a ReportIssueViewModel: it configures the shared
 * ImagePicker for single, uncropped picks with a camera option, caps the description at 120
 * characters with a live remaining count, and scrolls the form on keyboard changes. Activity
 * results reach the view model only for accepted result codes, and the keyboard is hidden when the
 * view is destroyed.
 */
package com.lorravo.yuki.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorravo.yuki.R;
import com.lorravo.yuki.base.util.KeyboardUtils;
import com.lorravo.yuki.databinding.IssueReportBinding;
import com.lorravo.yuki.model2.ReportIssueViewModel;
import com.lorravo.yuki.util.KeyboardObserver;
import com.lorravo.yuki.util.PicassoImageLoader;
import com.lorravo.yuki.util.UiUtils;
import com.lzy.imagepicker.ImagePicker;
import com.trello.rxlifecycle.android.FragmentEvent;

public class IssueReportFragment extends BaseFragment {
	private IssueReportBinding binding;
	private ReportIssueViewModel presenter;

	/**
	 * State 1 schedules a scroll to the bottom and any other value a scroll to the top, each 100
	 * ms later; a null state would fail on unboxing.
	 */
	void handleScrollState(Integer state) {
		if (state == 1) {
			binding.scrollView.postDelayed(() -> scrollToBottom(), 100);
		} else {
			binding.scrollView.postDelayed(() -> scrollToTop(), 100);
		}
	}

	private void initViews() {
		// setupToolbar sets the icon and the goBack listener; the next line replaces only the
		// icon.
		setupToolbar(binding.toolbar);
		binding.toolbar.setNavigationIcon(R.drawable.ic_back_white);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) binding.appBar.setPadding(0, UiUtils.dpToPx(getContext(), 25.0F), 0, 0);
		binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

		// Settings go on the picker's shared instance from getInstance, not on a copy for this
		// screen.
		com.lzy.imagepicker.ImagePicker imagePicker = com.lzy.imagepicker.ImagePicker.getInstance();
		imagePicker.setImageLoader(new PicassoImageLoader());  //设置图片加载器
		imagePicker.setShowCamera(true);
		imagePicker.setCrop(false);
		imagePicker.setSaveRectangle(true);
		imagePicker.setMultiMode(false);

		// The label starts from an empty field; afterTextChanged then shows 120 minus the length,
		// e.g. 115 after five characters. The LengthFilter holds the length at 120 or less, so the
		// count stays at zero or above.
		binding.editTipText.setText("还可以输入120个字");
		binding.editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				int len = s.length();
				binding.editTipText.setText("还可以输入" + (120 - len) + "个字");
			}
		});
		InputFilter[] filters = {new InputFilter.LengthFilter(120)};
		binding.editText.setFilters(filters);

		KeyboardObserver.observeKeyboard(getActivity()).compose(this.<Integer>bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(state -> handleScrollState(state));
	}

	final void scrollToTop() {
		binding.scrollView.smoothScrollTo(0, 0);
	}

	/**
	 * Scrolling to the content's height reaches its bottom; ScrollView clamps the value at its
	 * maximum scroll.
	 */
	final void scrollToBottom() {
		binding.scrollView.smoothScrollTo(0, binding.scrollView.getChildAt(0).getHeight());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result reaches the presenter only for the picker's result code 1004 or
		// Activity.RESULT_OK.
		if (resultCode == ImagePicker.RESULT_CODE_ITEMS || resultCode == Activity.RESULT_OK) {
			presenter.onActivityResult(requestCode, data);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_issuereport, container, false);
		initViews();
		// Created after initViews; onActivityResult relies on it being set.
		presenter = new ReportIssueViewModel(this);
		binding.setViewModel(presenter);
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Hides the keyboard once the form's view is destroyed.
		KeyboardUtils.hideKeyboard(getActivity());
	}
}
