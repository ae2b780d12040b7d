/*
 * Footer adapter binding DepositRecordItem entries to the item_depositrecord layout through
 * setItem.
 */
package com.lorravo.yuki.adapter;

import android.content.Context;

import com.ethanhua.androidbase.adapter.BaseFooterAdapter;
import com.ethanhua.androidbase.adapter.BaseViewHolder;
import com.lorravo.yuki.R;
import com.lorravo.yuki.databinding.ItemDepositrecordBinding;
import com.lorravo.yuki.model2.DepositRecordItem;

public class DepositRecordAdapter extends BaseFooterAdapter<DepositRecordItem, BaseViewHolder<ItemDepositrecordBinding>> {
    public DepositRecordAdapter(Context context) {
        this(context, R.layout.item_depositrecord);
    }

    protected DepositRecordAdapter(Context context, int layoutId) {
        // Subclasses may pass another layout id, but it must produce ItemDepositrecordBinding.
        super(context, layoutId);
    }

    @Override
    protected void bindItem(BaseViewHolder<ItemDepositrecordBinding> holder, DepositRecordItem item, int position) {
        holder.getBinding().setItem(item);
    }
}
