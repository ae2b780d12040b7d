/*
 * Hosts a scrollable form bound to the current account info and a RechargeHostPresenter.
 * onCreateView inflates the binding before calling initViews, because initViews reads its views.
 * initViews subscribes to KeyboardObserver until the view is destroyed. handleScrollState takes an
 * Integer and, after 100 ms, scrolls to the bottom for 1 or to the top for any other value. The
 * back button pops the fragment.
 */
package com.lorravo.yuki.fragment;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorravo.yuki.AccountManager;
import com.lorravo.yuki.R;
import com.lorravo.yuki.databinding.FragmentUserInitFlowBinding;
import com.lorravo.yuki.model2.RechargeHostPresenter;
import com.lorravo.yuki.util.KeyboardObserver;
import com.lorravo.yuki.util.UiUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

public class UserInitFlowFragment extends BaseFragment {
    private FragmentUserInitFlowBinding binding;

    private void initViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, the app bar gets 25 dp of top padding.
            binding.appBar.setPadding(0, UiUtils.dpToPx(getContext(), 25), 0, 0);
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_white);
        binding.toolbar.setNavigationOnClickListener(UserInitFlowClickListener.create(this));
        // The subscription ends when the view is destroyed.
        KeyboardObserver.observeKeyboard(getActivity())
                .compose(this.<Integer>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(UserInitFlowValueConsumer.create(this));

    }

    void onBackClick(View view) {
        popFragment();
    }

    static void onBackClick(UserInitFlowFragment fragment, View view) {
        fragment.onBackClick(view);
    }

    void handleScrollState(Integer integer) {
        // Only the value 1 scrolls to the bottom; every other value, 0 included, scrolls to the
        // top. Comparing an Integer with an int unboxes it, so a null value throws
        // NullPointerException.
        if (integer == 1) binding.scrollView.postDelayed(UserInitFlowScrollToBottomRunnable.create(this), 100);
        else binding.scrollView.postDelayed(UserInitFlowScrollToTopRunnable.create(this), 100);
    }

    /**
     * Static bridge that takes the fragment explicitly and forwards to the instance method.
     */
    static void handleScrollState(UserInitFlowFragment fragment, Integer integer) {
        fragment.handleScrollState(integer);
    }

    final void scrollToTop() {
        // Smooth-scrolls back to the top of the content.
        binding.scrollView.smoothScrollTo(0, 0);
    }

    final void scrollToBottom() {
        // Scrolls to the content's height; the scroll position is clamped at the content bottom.
        binding.scrollView.smoothScrollTo(0, binding.scrollView.getChildAt(0).getHeight());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initViews runs, because initViews reads the app bar,
        // toolbar and scroll view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_userinitflow, container, false);
        initViews();
        binding.setUserInfoModel(AccountManager.getInstance().getInfo());
        // A new presenter is created for each view, bound to this fragment.
        binding.setInitFlowModel(new RechargeHostPresenter(this));
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) UiUtils.setStatusBarStyle(getActivity(), UiUtils.DEFAULT_STYLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        UiUtils.setStatusBarStyle(getActivity(), UiUtils.DEFAULT_STYLE);
    }


}
