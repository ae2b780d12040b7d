/*
 * Footer adapter binding ProfileViewModel items to the item_coupon layout. It uses a
 * caller-supplied LoadMoreViewModel and customizes that model's no-more text and color.
 */
package com.lorravo.yuki.adapter;

import android.content.Context;
import android.graphics.Color;

import com.ethanhua.androidbase.adapter.BaseFooterAdapter;
import com.ethanhua.androidbase.adapter.BaseViewHolder;
import com.ethanhua.androidbase.viewmodel.LoadMoreViewModel;
import com.lorravo.yuki.R;
import com.lorravo.yuki.databinding.ItemCouponBinding;
import com.lorravo.yuki.model2.ProfileViewModel;

public class CouponAdapter extends BaseFooterAdapter<ProfileViewModel, BaseViewHolder<ItemCouponBinding>>{
    public CouponAdapter(Context context, LoadMoreViewModel loadMoreViewModel) {
        super(context,R.layout.item_coupon, null, loadMoreViewModel);
        //没有更多的一些状态
        loadMoreViewModel.noMoreText.set("查看过期优惠券 〉");
        loadMoreViewModel.noMoreTextColor.set(Color.parseColor("#ffffff"));
    }

    @Override
    protected void bindItem(BaseViewHolder<ItemCouponBinding> holder, ProfileViewModel item, int position) {
        holder.getBinding().setItem(item);
    }
}
