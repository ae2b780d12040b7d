/*
 * Loads one rental order by code when constructed and copies its fields into bindable fields for a
 * detail screen. RentOrderFilter lets through only results with a non-null rent order, so
 * bindOrder, reached through RentOrderConsumer, can read it without a null check. Results without
 * a rent order leave every field unset, and errors go to ErrorHandler.
 */
package com.lorravo.yuki.model2;

import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;
import com.lorravo.yuki.api.ErrorHandler;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.model.OrderResult;
import com.lorravo.yuki.model.RentOrder;

public class RentOrderViewModel extends FragmentDelegate {

    private final String orderCode;
    public final android.databinding.ObservableField<String> status = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableDouble rentFee = new android.databinding.ObservableDouble();
    public final android.databinding.ObservableDouble paidFee = new android.databinding.ObservableDouble();
    public final android.databinding.ObservableField<String> rentSlot = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> bikeCode = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> startPoint = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> createTime = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> endPoint = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> returnTime = new android.databinding.ObservableField<>();

    public RentOrderViewModel(BaseFragment fragment, String orderCode) {
        super(fragment);
        this.orderCode = orderCode;
        // The request starts in the constructor, so the fields fill in some time after the view
        // model is created.
        YukiApi.getInstance()
                .getOrder(orderCode)
                .filter(RentOrderFilter.getInstance())
                .compose(bindToLifecycle())
                .subscribe(RentOrderConsumer.create(this), new ErrorHandler());
    }

    /**
     * Runs once for each emitted result, and a later result overwrites every field. Values are
     * copied one to one with no formatting, unlike RentOrderItemViewModel, which trims the
     * creation time.
     */
    final void bindOrder(OrderResult result) {
        RentOrder rentorder = result.getRentorder();
        status.set(rentorder.getStatus());
        rentFee.set(rentorder.getRentfee());
        paidFee.set(rentorder.getPaidfee());
        rentSlot.set(rentorder.getRentslot());
        bikeCode.set(rentorder.getBikecode());
        startPoint.set(rentorder.getPointnamef());
        createTime.set(rentorder.getCreatetime());
        endPoint.set(rentorder.getPointnamet());
        returnTime.set(rentorder.getReturntime());
    }

    /**
     * Returns a boxed Boolean because the raw Func1 in RentOrderFilter returns Object; a null
     * result and a null rent order both fail.
     */
    static Boolean hasRentOrder(OrderResult result) {
        return result != null && result.getRentorder() != null;
    }
}
