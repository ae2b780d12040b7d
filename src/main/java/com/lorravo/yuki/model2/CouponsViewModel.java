/*
 * Pages through the user's expired coupons and turns each Coupon into a ProfileViewModel row for
 * ExpiredCouponAdapter, using that view model's fields as plain slots: description in idNumber,
 * end date in phone, status in address, type in email and value in name. queryPage supplies each
 * page and toItems maps it.
 */
package com.lorravo.yuki.model2;

import android.text.TextUtils;

import com.ethanhua.androidbase.BaseFragment;
import com.lorravo.yuki.adapter.ExpiredCouponAdapter;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.model.Coupon;
import com.lorravo.yuki.model.CouponsResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;

public class CouponsViewModel extends PagedListViewModel<ProfileViewModel, CouponsResult> {
    public CouponsViewModel(BaseFragment fragment) {
        super(fragment, new ExpiredCouponAdapter(fragment.getContext()), false, true);
        stateFlags.emptyText.set("没有过期的优惠券");
    }

    @Override
    protected Observable<CouponsResult> queryPage(int pageNo, int pageSize) {
        return YukiApi.getInstance().getExpiredCoupons(pageNo, pageSize);
    }

    @Override
    protected List<ProfileViewModel> toItems(CouponsResult result) {
        // Returns null, not an empty list, when the result is missing, has no coupon list or that
        // list is empty.
        List<ProfileViewModel> coupons = null;
        if (result != null && result.getUsercoupons() != null && result.getUsercoupons().size() != 0) {
            coupons = new ArrayList<>();
            for (Coupon fromServer : result.getUsercoupons()) {
                ProfileViewModel toClient = new ProfileViewModel(fragment);
                toClient.idNumber.set(fromServer.getDescription());
                // Keeps only the text before the first space of the end time; a missing or empty
                // end time becomes an empty string.
                toClient.phone.set(TextUtils.isEmpty(fromServer.getEndtime()) ? "" : fromServer.getEndtime().split(" ")[0]);
                toClient.address.set(fromServer.getStatus());
                toClient.email.set(fromServer.getType());
                // Formats the value with one decimal in the default locale, so a value of 5 shows
                // as "5.0".
                toClient.name.set(String.format(Locale.getDefault(), "%.1f", Double.valueOf(fromServer.getValue())));
                coupons.add(toClient);
            }
        }
        return coupons;
    }
}
