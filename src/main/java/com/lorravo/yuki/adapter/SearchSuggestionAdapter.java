/*
 * Search suggestion list adapter that can add one footer row, bound to a ClearHistoryPresenter,
 * after the suggestions. getItemCount, getItemViewType and bindItem all derive the footer's
 * position from showFooter. setShowFooter switches it and refreshes the list.
 */
package com.lorravo.yuki.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ethanhua.androidbase.adapter.BaseListAdapter;
import com.ethanhua.androidbase.adapter.BaseViewHolder;
import com.lorravo.yuki.R;
import com.lorravo.yuki.databinding.ItemSearchSugBinding;
import com.lorravo.yuki.databinding.SearchSugFooterBinding;
import com.lorravo.yuki.model2.ClearHistoryPresenter;
import com.lorravo.yuki.model2.SearchItemViewModel;

public class SearchSuggestionAdapter extends BaseListAdapter {

    private final ClearHistoryPresenter searchData;
    /**
     * When true, the list is one row longer than the items, and that last row is the footer.
     */
    private boolean showFooter = false;

    public SearchSuggestionAdapter(Context context, ClearHistoryPresenter searchData) {
        super(context, null);
        this.searchData = searchData;
    }

    @Override
    public int getItemCount() {
        return showFooter ? getItems().size() + 1 : getItems().size();
    }

    public BaseViewHolder createBindingViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        // View type 231 inflates the footer layout, and any other type inflates a suggestion row.
        if (viewType == 231) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_searchsug_footer, parent, false);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_searchsug, parent, false);
        }
        com.zhy.autolayout.utils.AutoUtils.auto(binding.getRoot());
        return new BaseViewHolder<>(binding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder)holder,position);
    }

    /**
     * 作用：绑定item的数据，可在这里修改
     * @param holder BaseViewHolder<ItemSearchSugBinding> 或 BaseViewHolder<SearchSugFooterBinding>
     * @param position 当前资源item的索引
     */
    public void bindItem(BaseViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Only suggestion positions index getItems(), because the footer position equals
        // getItems().size() and would be out of range.
        if(viewType == 741){
            SearchItemViewModel suggestion = (SearchItemViewModel) getItems().get(position);
            ((ItemSearchSugBinding)holder.getBinding()).setSearchSuggestion(suggestion);
        }
        if (viewType == 231) {
            ((SearchSugFooterBinding) holder.getBinding()).setModel(searchData);
        }
    }


    public void setShowFooter(boolean show) {
        // It notifies only on an actual change, which avoids a full rebind when the same value is
        // set again.
        if (showFooter != show) {
            showFooter = show;
            notifyDataSetChanged();
        }
    }

    // 231 is the footer view type, 741 a suggestion item
    @Override
    public int getItemViewType(int position){
        // For example, with three items and the footer shown the count is 4, so position 3 gets
        // 231 and positions 0–2 get 741.
        return showFooter && position == getItemCount() - 1 ? 231 : 741;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingViewHolder(parent, viewType);
    }
}
