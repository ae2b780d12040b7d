/*
 * List adapter with one view type that inflates issue_item_checkbox rows and binds each
 * ReportItemViewModel to its row. It bypasses the footer base class by implementing view creation
 * and binding itself.
 */
package com.lorravo.yuki.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ethanhua.androidbase.adapter.BaseListAdapter;
import com.ethanhua.androidbase.adapter.BaseViewHolder;
import com.lorravo.yuki.R;
import com.lorravo.yuki.databinding.IssueItemCheckboxBinding;
import com.lorravo.yuki.model2.ReportItemViewModel;

public class IssueAdapter extends BaseListAdapter {


    public IssueAdapter(Context context) {
        super(context);
    }

    public BaseViewHolder createBindingViewHolder(ViewGroup parent, int viewType) {
        // The viewType is ignored because every row uses the same layout; the root is passed to
        // AutoUtils.auto so its sizes are scaled.
        IssueItemCheckboxBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.issue_item_checkbox, parent, false);

        com.zhy.autolayout.utils.AutoUtils.auto(binding.getRoot());
        return new BaseViewHolder<>(binding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder)holder,position);
    }


    /**
     * 作用：绑定item的数据，可在这里修改
     * @param holder BaseViewHolder<IssueItemCheckboxBinding>
     * @param position 当前资源item的索引
     */
    public void bindItem(BaseViewHolder holder, int position) {
        // Every entry in getItems() must be a ReportItemViewModel, or this cast throws.
        ReportItemViewModel item = (ReportItemViewModel) getItems().get(position);
        ((IssueItemCheckboxBinding) holder.getBinding()).setItem(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingViewHolder(parent, viewType);
    }
}
