/*
 * RecyclerView adapter with a footer that binds AccountViewModel items to the item_bike layout and
 * gives alternate rows different backgrounds.
 */
package com.lorravo.yuki.adapter;

import android.content.Context;

import com.ethanhua.androidbase.adapter.BaseFooterAdapter;
import com.ethanhua.androidbase.adapter.BaseViewHolder;
import com.lorravo.yuki.R;
import com.lorravo.yuki.databinding.ItemBikeBinding;
import com.lorravo.yuki.model2.AccountViewModel;

public class BikeAdapter extends BaseFooterAdapter<AccountViewModel, BaseViewHolder<ItemBikeBinding>>{

    public BikeAdapter(Context context) {
        this(context, R.layout.item_bike);
    }

    protected BikeAdapter(Context context, int layoutId) {
        // The layout passed here must produce the ItemBikeBinding that bindItem expects.
        super(context, layoutId);
    }

    @Override
    protected void bindItem(BaseViewHolder<ItemBikeBinding> holder, AccountViewModel item, int position) {
        // Even positions (0, 2, 4…) get the light white background and odd ones the plain white,
        // which yields stripes.
        if (position%2==0) {
            holder.getBinding().container.setBackgroundResource(R.drawable.item_light_white_bg);
        }else {
            holder.getBinding().container.setBackgroundResource(R.drawable.item_bg_white);
        }
        holder.getBinding().setItem(item);
    }
}
