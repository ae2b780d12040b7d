package com.lorravo.yuki.model2;

import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;
import com.lorravo.yuki.api.ErrorHandler;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.model.OrderResult;
import com.lorravo.yuki.model.RentOrder;

/**
 * Loads one order by its code on construction and copies its fields into observable values for the
 * detail view.
 */
public class RentOrderViewModel extends FragmentDelegate {

    private final String orderCode;
    public final android.a.m<String> status = new android.a.m<>();
    public final android.a.l rentFee = new android.a.l();
    public final android.a.l paidFee = new android.a.l();
    public final android.a.m<String> rentSlot = new android.a.m<>();
    public final android.a.m<String> bikeCode = new android.a.m<>();
    public final android.a.m<String> startPoint = new android.a.m<>();
    public final android.a.m<String> createTime = new android.a.m<>();
    public final android.a.m<String> endPoint = new android.a.m<>();
    public final android.a.m<String> returnTime = new android.a.m<>();

    public RentOrderViewModel(BaseFragment fragment, String orderCode) {
        super(fragment);
        this.orderCode = orderCode;
        // Responses without a rent order are filtered out, so bindOrder never sees a null
        // rentorder and the fields keep their old values.
        YukiApi.getInstance()
                .getOrder(orderCode)
                .b(RentOrderFilter.getInstance())
                .a(bindToLifecycle())
                .a(RentOrderConsumer.create(this), new ErrorHandler());
    }

    final void bindOrder(OrderResult result) {
        RentOrder rentorder = result.getRentorder();
        status.a(rentorder.getStatus());
        rentFee.a(rentorder.getRentfee());
        paidFee.a(rentorder.getPaidfee());
        rentSlot.a(rentorder.getRentslot());
        bikeCode.a(rentorder.getBikecode());
        startPoint.a(rentorder.getPointnamef());
        createTime.a(rentorder.getCreatetime());
        endPoint.a(rentorder.getPointnamet());
        returnTime.a(rentorder.getReturntime());
    }

    /**
     * True only when both the result and its rent order are non-null.
     */
    static Boolean hasRentOrder(OrderResult result) {
        return result != null && result.getRentorder() != null;
    }
}
