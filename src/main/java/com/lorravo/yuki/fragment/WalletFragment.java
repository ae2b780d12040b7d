/*
 * Shows the wallet screen, bound to the current account info and a WalletMenuPresenter created for
 * this fragment. onCreateView inflates the binding, runs initViews to pad the app bar and set up
 * the toolbar, and then sets both models. The status bar style is reset on resume and whenever the
 * fragment is shown again.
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
import com.lorravo.yuki.databinding.FragmentWalletBinding;
import com.lorravo.yuki.model2.WalletMenuPresenter;
import com.lorravo.yuki.util.UiUtils;

public class WalletFragment extends BaseFragment {

    private FragmentWalletBinding binding;

    private void initViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, the app bar gets 25 dp of top padding.
            binding.appBar.setPadding(0, UiUtils.dpToPx(getContext(), 25), 0, 0);
        }
        setupToolbar(binding.toolbar);
        // Set after setupToolbar, so this is the icon shown even if that call also sets one.
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_nv);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initViews, which reads the app bar and toolbar from it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, container, false);
        initViews();
        binding.setUserInfoModel(AccountManager.getInstance().getInfo());
        binding.setWalletModel(new WalletMenuPresenter(this));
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
        // onHiddenChanged does not fire on a plain resume, so the style is reset here as well.
        UiUtils.setStatusBarStyle(getActivity(), UiUtils.DEFAULT_STYLE);
    }
}
