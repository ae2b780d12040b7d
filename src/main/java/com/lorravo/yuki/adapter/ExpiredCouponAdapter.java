/*
 * Footer adapter binding expired ProfileViewModel items to the item_expired_coupon layout through
 * setCoupon, with no load-more model passed in.
 */
package com.lorravo.yuki.adapter;

import android.content.Context;

import com.ethanhua.androidbase.adapter.BaseFooterAdapter;
import com.ethanhua.androidbase.adapter.BaseViewHolder;
import com.lorravo.yuki.R;
import com.lorravo.yuki.databinding.ItemExpiredCouponBinding;
import com.lorravo.yuki.model2.ProfileViewModel;

public class ExpiredCouponAdapter extends BaseFooterAdapter<ProfileViewModel, BaseViewHolder<ItemExpiredCouponBinding>>{
    public ExpiredCouponAdapter(Context context) {
        super(context,R.layout.item_expired_coupon);
    }

    @Override
    protected void bindItem(BaseViewHolder<ItemExpiredCouponBinding> holder, ProfileViewModel item, int position) {
        holder.getBinding().setCoupon(item);
    }
}
