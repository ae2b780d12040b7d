/*
 * Builds the settings screen. The layout is bound to a LogoutPresenter for its actions and to the
 * current account info for display, and the back arrow pops this fragment. On API 21 and above the
 * toolbar gets a 25dp top margin, and the status bar is reapplied on resume and whenever the
 * fragment is shown again.
 */
package com.lorravo.yuki.fragment;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorravo.yuki.AccountManager;
import com.lorravo.yuki.R;
import com.lorravo.yuki.databinding.SetFragmentBinding;
import com.lorravo.yuki.model2.LogoutPresenter;
import com.lorravo.yuki.util.UiUtils;

public class SetFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final SetFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set, container, false);
        final LogoutPresenter presenter =new LogoutPresenter(this);
        binding.setSetViewModel(presenter);
        binding.setSetModel(AccountManager.getInstance().getInfo());
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_grey);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) binding.toolbar.getLayoutParams();
            // Changes the params object in place before the first layout; the toolbar's parent
            // must be a LinearLayout for the cast to succeed.
            params.topMargin = UiUtils.dpToPx(getContext(),25.0F);
        }
        return binding.getRoot();
    }
    void onBackClick(View view) {
        popFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        UiUtils.applyStatusBar(getActivity());
    }

    /**
     * Fragments that are shown or hidden in place do not get onResume, so this handles the return
     * to view.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            UiUtils.applyStatusBar(getActivity());
        }
    }

}
