/*
 * Shows payment for a single RentOrder. newInstance serializes the order to JSON in the fragment
 * arguments, onCreate turns it back into a RentOrder, and onCreateView passes it, along with the
 * account info, to a PayViewModel bound to the layout. The layout holds an unpaid and a paid
 * section, and each has its own toolbar whose close button pops this fragment. The view model is
 * created again for each view, and its wxApi is unregistered when the view is destroyed.
 */
package com.lorravo.yuki.fragment;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.lorravo.yuki.AccountManager;
import com.lorravo.yuki.R;
import com.lorravo.yuki.databinding.FragmentPayBinding;
import com.lorravo.yuki.model.RentOrder;
import com.lorravo.yuki.model2.PayViewModel;
import com.lorravo.yuki.util.LogUtil;
import com.lorravo.yuki.util.UiUtils;

public class PayFragment extends BaseFragment {

    private FragmentPayBinding binding;
    private PayViewModel viewModel;

    public static PayFragment newInstance(RentOrder rentOrder) {
        Bundle args = new Bundle();
        // The order travels as a JSON string under the key "rentorder", and onCreate reads it back
        // with the same Gson mapping, so RentOrder must round-trip through Gson.
        args.putString("rentorder",new Gson().toJson(rentOrder));
        PayFragment fragment = new PayFragment();
        fragment.setArguments(args);
        return fragment;
    }
    private RentOrder rentOrder;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, rentOrder stays null, and that null is what PayViewModel receives in
        // onCreateView.
        if (getArguments() != null) {
            LogUtil.debug(getArguments().getString("rentorder"));
            rentOrder = new Gson().fromJson(getArguments().getString("rentorder"),RentOrder.class);
            LogUtil.debug(rentOrder.getOrdercode()+"订单编号");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pay, container, false);
        initToolbar();
        binding.setOrderInfo(AccountManager.getInstance().getInfo());
        // This relies on rentOrder already being restored, which holds because onCreate runs
        // before onCreateView.
        viewModel = new PayViewModel(this,rentOrder);
        binding.setPayState(viewModel);

        return binding.getRoot();
    }

    private void initToolbar() {
        binding.layoutUnpaid.toolbar.setNavigationIcon(R.drawable.ic_nav_close_1);
        binding.layoutUnpaid.toolbar.setNavigationOnClickListener(this::onUnpaidCloseClick);

        binding.layoutPaid.toolbar.setNavigationIcon(R.drawable.ic_nav_close_1);
        binding.layoutPaid.toolbar.setNavigationOnClickListener(this::onCloseClick);

        // Only API 21 and above get the 25dp top padding on both app bars; older versions keep
        // their layout padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.layoutUnpaid.appBar.setPadding(0, UiUtils.dpToPx(getContext(),25.0F), 0, 0);
            binding.layoutPaid.appBar.setPadding(0, UiUtils.dpToPx(getContext(),25.0F), 0, 0);
        }
    }

    private void onUnpaidCloseClick(View view) {
        popFragment();
    }

    final void onCloseClick(View view) {
        popFragment();
    }

    @Override public void onResume() {
        super.onResume();
        UiUtils.setStatusBarStyle(getActivity(), UiUtils.DEFAULT_STYLE);
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            UiUtils.setStatusBarStyle(getActivity(), UiUtils.DEFAULT_STYLE);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This relies on onCreateView having assigned viewModel; a new view model is built on the
        // next onCreateView.
        viewModel.wxApi.unregisterApp();
    }


}
