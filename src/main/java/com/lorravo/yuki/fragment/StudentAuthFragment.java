/*
 * Hosts a form whose state and image upload live in an AvatarUploadViewModel, and keeps the form
 * usable while the soft keyboard is open. When the keyboard shows or hides, the form scrolls to
 * its bottom or top after a short delay. Image picker results are passed back to the view model.
 */
package com.lorravo.yuki.fragment;

import android.databinding.DataBindingUtil;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorravo.yuki.R;
import com.lorravo.yuki.databinding.StudentAuthFragmentBinding;
import com.lorravo.yuki.model2.AvatarUploadViewModel;
import com.lorravo.yuki.util.KeyboardObserver;
import com.lorravo.yuki.util.UiUtils;
import com.lzy.imagepicker.ImagePicker;
import com.trello.rxlifecycle.android.FragmentEvent;

public class StudentAuthFragment extends BaseFragment {

    private AvatarUploadViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        final StudentAuthFragmentBinding binding =
            DataBindingUtil.inflate(inflater,
                R.layout.fragment_studentauth, container, false);

        binding.toolbar.setNavigationIcon(R.drawable.ic_back_grey);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.appBar.setPadding(0, UiUtils.dpToPx(getContext(),25.0F), 0, 0);
        }

        // The subscription is disposed at DESTROY_VIEW, so the binding captured by the lambda is
        // not touched after the view is gone.
        KeyboardObserver.observeKeyboard(getActivity())
            .compose(this.<Integer>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(keyboardVisible -> handleScrollState(binding, keyboardVisible));

        this.viewModel = new AvatarUploadViewModel(this);
        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    void onBackClick(View view) {
        popFragment();
    }

    static void handleScrollState(final StudentAuthFragmentBinding binding,
        Integer keyboardVisible) {
        // A value of 1 means the keyboard is showing; any other value scrolls back to the top.
        if (keyboardVisible.intValue() == 1) {
            // The scroll is posted to run 100ms later on the scroll view's message queue, not
            // inside the keyboard callback.
            binding.scrollView.postDelayed(() -> scrollToBottom(binding), 100);
        } else {
            binding.scrollView.postDelayed(() -> scrollToTop(binding), 100);
        }
    }

    static void scrollToTop(final StudentAuthFragmentBinding binding) {
        binding.scrollView.smoothScrollTo(0, 0);
    }

    static void scrollToBottom(final StudentAuthFragmentBinding binding) {
        // Scrolling to the content's height reaches the bottom, since the scroll is clamped to the
        // content.
        binding.scrollView.smoothScrollTo(0, binding.scrollView.getChildAt(0).getHeight());
    }

    /**
     * Only results with the picker's RESULT_CODE_ITEMS or with RESULT_OK reach the view model;
     * cancelled and other results are dropped.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (ImagePicker.RESULT_CODE_ITEMS == resultCode || resultCode == Activity.RESULT_OK) {
            this.viewModel.onActivityResult(requestCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UiUtils.applyStatusBar(getActivity());
    }

    /**
     * Handles show and hide transactions, which do not trigger onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            UiUtils.applyStatusBar(getActivity());
        }
    }

}
