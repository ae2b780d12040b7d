/*
 * Lists trade records. A TradeListViewModel feeds the recycler view through data binding, and a
 * DefaultLoadStateHandler ties the view model's stateFlags to that recycler view. The toolbar's
 * back arrow pops this fragment, and the status bar is reapplied on resume and when the fragment
 * is shown again.
 */
package com.lorravo.yuki.fragment;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ethanhua.androidbase.loadstate.DefaultLoadStateHandler;
import com.lorravo.yuki.R;
import com.lorravo.yuki.databinding.TradeRecordsFragmentBinding;
import com.lorravo.yuki.model2.TradeListViewModel;
import com.lorravo.yuki.util.UiUtils;

public class TradeRecordsFragment extends BaseFragment {

    private TradeRecordsFragmentBinding binding;
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        binding =
            DataBindingUtil.inflate(inflater,
                R.layout.fragment_traderecords, container, false);

        // initToolbar reads the binding field, so it must run after the assignment above.
        initToolbar();

        TradeListViewModel tradeListViewModel = new TradeListViewModel(this);
        // The handler is not kept in a field; whatever link it creates is set up in its
        // constructor.
        new DefaultLoadStateHandler(binding.recyclerView, tradeListViewModel.stateFlags);
        binding.setViewModel(tradeListViewModel);

        return binding.getRoot();
    }

    private void initToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_grey);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The 25dp top padding is applied on API 21 and above only.
            binding.appBar.setPadding(0, UiUtils.dpToPx(getContext(),25.0F), 0, 0);
        }
    }

    void onBackClick(View view) {
        popFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        UiUtils.applyStatusBar(getActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            UiUtils.applyStatusBar(getActivity());
        }
    }
}
