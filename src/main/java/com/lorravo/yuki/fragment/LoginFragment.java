/*
 * Shows the login screen: it inflates a data-bound layout, hands a LoginPresenter created with
 * this fragment to the binding, and styles the inputs and toolbar. A keyboard observer feeds its
 * states into onStateChanged, which scrolls the form to the bottom for state 1 and to the top for
 * any other state, each after a 100 ms delay. When the view is destroyed the presenter's countdown
 * timer is cancelled. The status bar is reset whenever the fragment resumes or is shown again.
 */
package com.lorravo.yuki.fragment;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorravo.yuki.R;
import com.lorravo.yuki.databinding.LoginFragmentBinding;
import com.lorravo.yuki.model2.LoginPresenter;
import com.lorravo.yuki.util.CursorTinter;
import com.lorravo.yuki.util.KeyboardObserver;
import com.lorravo.yuki.util.UiUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

public class LoginFragment extends BaseFragment {

    private LoginFragmentBinding binding;

    private LoginPresenter viewModel;

    void onBackClick(View v) {
        goBack();
    }

    void onStateChanged(Integer state) {
        // Only state 1 scrolls to the bottom; every other value scrolls back to the top.
        if (state == 1) {
            // Posting with a 100 ms delay runs the scroll on the UI thread after pending layout
            // work, rather than at once.
            binding.scrollView.postDelayed(
                    this::scrollToBottom,
                    100
            );
        } else {
            binding.scrollView.postDelayed(this::scrollToTop, 100);
        }
    }

    private void initViews() {
        CursorTinter.tintCursor(binding.accountInput,
                ContextCompat.getColor(getContext(), R.color.colorbg3));
        CursorTinter.tintCursor(binding.passwordInput,
                ContextCompat.getColor(getContext(), R.color.colorbg3));

        binding.toolbar.setNavigationIcon(R.drawable.ic_close_nv);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        // The subscription ends when the view is destroyed.
        KeyboardObserver.observeKeyboard(getActivity()).compose(this.<Integer>bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(this::onStateChanged);

        // Only on Lollipop and above, the app bar gets 25 dp of top padding, converted to pixels
        // by UiUtils.dpToPx.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            binding.appBar.setPadding(0, UiUtils.dpToPx(getContext(), 25), 0, 0);
    }

    final void scrollToTop() {
        binding.scrollView.smoothScrollTo(0, 0);
    }

    final void scrollToBottom() {
        // Scrolling to the height of the scroll view's single child reaches the bottom;
        // smoothScrollTo clamps the target to the scrollable range.
        binding.scrollView.smoothScrollTo(0, binding.scrollView.getChildAt(0).getHeight());
    }

    // ################################################################
    // Android Lifecycle Functions
    // ################################################################

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_login, container, false);
        // initViews runs before the presenter is created, so it can only use the binding's views
        // and not the view model.
        initViews();
        viewModel = new LoginPresenter(this);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops the presenter's countdown once this view is gone; the null checks
        // cover a presenter that was never created or a timer that is not set.
        if (viewModel != null && viewModel.countDownTimer != null)
            viewModel.countDownTimer.cancel();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged covers show and hide transactions, where onResume is not called, so the
        // status bar is reset in both places.
        if (!hidden)
            UiUtils.resetStatusBar(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        UiUtils.resetStatusBar(getActivity());
    }
}
