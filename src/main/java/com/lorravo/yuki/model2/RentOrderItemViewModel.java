/*
 * Binds one rent order as a list row and opens the matching screen on tap. Orders whose status
 * equals the fixed unpaid text go to PayFragment with the whole order; any other status goes to
 * JourneyDetailsFragment with the order code.
 */
package com.lorravo.yuki.model2;

import android.text.TextUtils;
import android.view.View;

import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;
import com.lorravo.yuki.fragment.JourneyDetailsFragment;
import com.lorravo.yuki.fragment.PayFragment;
import com.lorravo.yuki.model.RentOrder;

public class RentOrderItemViewModel extends FragmentDelegate {

    public final android.databinding.ObservableDouble rentFee = new android.databinding.ObservableDouble();
    public final android.databinding.ObservableField<String> createTime = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> rentSlot = new android.databinding.ObservableField<>();

    /**
     * Kept for onItemClick, which needs the status and code after binding.
     */
    private final RentOrder order;

    public RentOrderItemViewModel(BaseFragment fragment, RentOrder order) {
        super(fragment);
        this.order = order;
        bindItem(this.order);
    }

    private void bindItem(RentOrder order) {
        rentFee.set(order.getRentfee());
        rentSlot.set(order.getRentslot() + "");
        // Drops the last three characters of the creation time, and an empty or null value gives
        // "". Example: a 19-character value keeps its first 16.
        createTime.set(TextUtils.isEmpty(order.getCreatetime()) ? "" :
                order.getCreatetime().substring(0, order.getCreatetime().length() - 3));
    }

    public void onItemClick(View view) {
        // Any other status, including null, opens the journey details.
        if ("待支付".equals(order.getStatus())) {
            fragment.startFragment(PayFragment.newInstance(order));
        } else {
            fragment.startFragment(JourneyDetailsFragment.newInstance(order.getOrdercode()));
        }
    }
}
