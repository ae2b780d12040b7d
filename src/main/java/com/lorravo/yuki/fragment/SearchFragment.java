/*
 * Shows a location search screen. A SearchView in the app bar feeds each text change to a
 * per-screen SearchViewModel, and the layout is also bound to a shared map-search SearchViewModel
 * singleton. Results appear in a recycler view with vertical dividers. The status bar is reapplied
 * whenever the fragment resumes or is shown again.
 */
package com.lorravo.yuki.fragment;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorravo.yuki.R;
import com.lorravo.yuki.base.decoration.DividerItemDecoration;
import com.lorravo.yuki.databinding.SearchFragmentBinding;
import com.lorravo.yuki.model2.SearchViewModel;
import com.lorravo.yuki.util.CursorTinter;
import com.lorravo.yuki.util.LogUtil;
import com.lorravo.yuki.util.UiUtils;
import com.zhy.autolayout.utils.AutoUtils;

public class SearchFragment extends BaseFragment {
    private SearchFragmentBinding binding;
    private SearchViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        // initView registers the query listener before viewModel exists; the listener reads the
        // field only when the text changes, so the assignment below must come before the user
        // types.
        initView();
        viewModel = new SearchViewModel(this);
        binding.setViewModel(viewModel);
        // Unlike the per-fragment view model above, this one is shared through getInstance.
        binding.setSearchModel(com.lorravo.yuki.map.search.SearchViewModel.getInstance());
        return binding.getRoot();
    }
    private void initView(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            binding.appBar.setPadding(0, UiUtils.dpToPx(getContext(),25.0F), 0, 0);
        // Together these keep the search field expanded instead of collapsing it to an icon.
        binding.searchView.setIconified(false);
        binding.searchView.setIconifiedByDefault(false);
        binding.searchView.setQueryHint("输入你想要了解的位置");
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        AutoUtils.auto(binding.searchView);
        // Reaches into the SearchView's internal text field by its id to style the hint, text and
        // cursor colors directly.
        SearchView.SearchAutoComplete mSearchSrcTextView = (SearchView.SearchAutoComplete) binding.searchView.findViewById(R.id.search_src_text);
        mSearchSrcTextView.setHintTextColor(ContextCompat.getColor(getContext(), R.color.colorgreytext));
        mSearchSrcTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorgreytext));
        // TextView.setTextSize without a unit is in sp.
        mSearchSrcTextView.setTextSize(14);
        CursorTinter.tintCursor(mSearchSrcTextView,ContextCompat.getColor(getContext(), R.color.colorgreytext));
        mSearchSrcTextView.requestFocus();
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                LogUtil.debug("submit"+s);
                // Returning false leaves submit handling to SearchView itself; only the
                // text-change path reaches the view model.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                viewModel.queryChangeListener.call(s);
                return false;
            }
        });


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
