/*
 * Collects a bike code through a GridPasswordView and passes it to a BikeUnlockViewModel's unlock
 * when submit is pressed. The action string travels from newInstance through the arguments bundle
 * to onCreate, which stores it before onCreateView builds the view model with it. Submit is
 * enabled only while the code is exactly seven characters, and keyboard state changes scroll the
 * form while the view exists.
 */
package com.lorravo.yuki.fragment;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.lorravo.yuki.R;
import com.lorravo.yuki.databinding.InputBikeCodeBinding;
import com.lorravo.yuki.model2.BikeUnlockViewModel;
import com.lorravo.yuki.util.KeyboardObserver;
import com.lorravo.yuki.util.LogUtil;
import com.lorravo.yuki.util.UiUtils;
import com.lorravo.yuki.widget.GridPasswordView;
import com.trello.rxlifecycle.android.FragmentEvent;

public class InputBikeCodeFragment extends BaseFragment
{
	private InputBikeCodeBinding binding;
	private BikeUnlockViewModel presenter;

	private String action;

	/**
	 * Puts action under "action" in the arguments so onCreate can read it back, also when the
	 * fragment is recreated.
	 */
	public static InputBikeCodeFragment newInstance(String action) {
		Bundle args = new Bundle();
		args.putString("action", action);
		InputBikeCodeFragment fragment = new InputBikeCodeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private void onSubmitClick(View v) {
		// presenter is set after initViews, but this only runs on a click, after onCreateView has
		// finished.
		presenter.unlock(binding.passwordView.getPassWord());
	}

	void handleScrollState(Integer state) {
		if (state == 1) {
			binding.scrollView.postDelayed(() -> scrollToBottom(), 100);
		} else {
			binding.scrollView.postDelayed(() -> scrollToTop(), 100);
		}
	}

	private void initViews() {
		binding.passwordView.setPasswordVisibility(true);
		binding.toolbar.setNavigationIcon(R.drawable.ic_back_grey);
		binding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.toolbar.getLayoutParams();
			params.topMargin = UiUtils.dpToPx(getContext(), 25.0F);
		}

		binding.passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener()
		{
			@Override
			public void onPasswordChanged(String psw) {
				LogUtil.log(psw);
				// Exactly seven characters enables submit and shows the resource tip; any other
				// length, empty included, disables it and shows the other tip.
				if (!TextUtils.isEmpty(psw) && psw.length() == 7) {
					binding.submitButton.setEnabled(true);
					binding.tipText.setText(R.string.input_bikecode_tip);
				}
				else {
					binding.submitButton.setEnabled(false);
					binding.tipText.setText("输入图示位置的车辆编号开锁");
				}
			}

			@Override
			public void onPasswordCleared(String psw) {

			}
		});

		KeyboardObserver.observeKeyboard(getActivity()).compose(this.<Integer>bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(state -> handleScrollState(state));

		binding.submitButton.setOnClickListener(v -> onSubmitClick(v));

		// Clears the field 200 ms after setup on the password view's queue.
		binding.passwordView.postDelayed(() -> clearPassword(), 200);
	}

	final void onBackClick(View v) {
		goBack();
	}

	final void clearPassword() {
		binding.passwordView.clear();
	}

	final void scrollToTop() {
		binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
	}

	final void scrollToBottom() {
		binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments action stays null and the view model receives null.
		if (getArguments() != null) {
			action = getArguments().getString("action");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inputbikecode, container, false);
		initViews();
		// Built after initViews, so nothing set up there may use presenter before a user event.
		presenter = new BikeUnlockViewModel(this, action);
		binding.setViewModel(presenter);
		return binding.getRoot();
	}
}
