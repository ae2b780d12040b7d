/*
 * Footer adapter binding TradeItem entries to the item_trade layout through the binding's
 * setModel.
 */
package com.lorravo.yuki.adapter;

import android.content.Context;

import com.ethanhua.androidbase.adapter.BaseFooterAdapter;
import com.ethanhua.androidbase.adapter.BaseViewHolder;
import com.lorravo.yuki.R;
import com.lorravo.yuki.databinding.TradeItemBinding;
import com.lorravo.yuki.model2.TradeItem;

public class TradeAdapter extends BaseFooterAdapter<TradeItem, BaseViewHolder<TradeItemBinding>> {

    public TradeAdapter(Context context) {
        this(context, R.layout.item_trade);
    }

    protected TradeAdapter(Context context, int layoutId) {
        // A subclass may pass its own layout id, which must produce TradeItemBinding.
        super(context, layoutId);
    }

    @Override
    protected void bindItem(BaseViewHolder<TradeItemBinding> holder, TradeItem item, int position) {
        holder.getBinding().setModel(item);
    }
}
