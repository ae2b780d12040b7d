package com.lorravo.yuki.adapter;

import android.content.Context;

import com.ethanhua.androidbase.adapter.BaseFooterAdapter;
import com.ethanhua.androidbase.adapter.BaseViewHolder;
import com.lorravo.yuki.R;
import com.lorravo.yuki.databinding.ItemJourneyBinding;
import com.lorravo.yuki.model2.RentOrderItemViewModel;

public class JourneyAdapter extends BaseFooterAdapter<RentOrderItemViewModel, BaseViewHolder<ItemJourneyBinding>>{
    public JourneyAdapter(Context context) {
        this(context, R.layout.item_journey);
    }

    /**
     * A subclass may pass another layout only if it still generates ItemJourneyBinding.
     */
    protected JourneyAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void bindItem(BaseViewHolder<ItemJourneyBinding> holder, RentOrderItemViewModel item, int position) {
        holder.getBinding().setJourney(item);
    }
}
