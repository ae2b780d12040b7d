/*
 * Lists the bikes at one station through the paged-list base class, reusing AccountViewModel rows
 * as bound items. queryPage ignores page and pageSize and fetches the whole station list for
 * pointId. toItems turns each BikeProfile into a row and updates availableCount.
 */
package com.lorravo.yuki.model2;

import com.ethanhua.androidbase.BaseFragment;
import com.lorravo.yuki.R;
import com.lorravo.yuki.adapter.BikeAdapter;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.model.BikeProfile;
import com.lorravo.yuki.model.BikesResult;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class BikesListViewModel extends PagedListViewModel<AccountViewModel, BikesResult> {

    /**
     * The station id is fixed at construction, and every page query uses it.
     */
    private final String pointId;
    public final android.databinding.ObservableField<String> bikeCount = new android.databinding.ObservableField<>();
    /**
     * Starts at "0" and is changed only by toItems when a non-empty list arrives, so an empty
     * result keeps the previous count.
     */
    public final android.databinding.ObservableField<String> availableCount = new android.databinding.ObservableField<>("0");

    public BikesListViewModel(BaseFragment fragment, String pointId) {
        super(fragment, new BikeAdapter(fragment.getContext()), true, false);
        this.stateFlags.emptyText.set("暂时没有可使用的车辆");
        this.pointId = pointId;
    }

    @Override
    protected Observable<BikesResult> queryPage(int page, int pageSize) {
        // Page and size are not passed on, so every page request returns the same full list.
        return YukiApi.getInstance().getBikesByStation(pointId);
    }

    @Override
    protected List<AccountViewModel> toItems(BikesResult data) {
        List<AccountViewModel> items = null;
        // Null data, a null list or an empty list all return null, not an empty list.
        if (data != null && data.getBikeprofiles() != null && data.getBikeprofiles().size() != 0) {
            this.availableCount.set(data.bikeprofiles.size() + "");
            items = new ArrayList<>();
            for (BikeProfile bp : data.getBikeprofiles()) {
                // AccountViewModel fields carry bike data: nickname holds the bike code, mobile
                // the mileage text, avatarUrl the battery text, depositState the battery icon and
                // couponCount the enabled icon.
                AccountViewModel item = new AccountViewModel(fragment);
                item.nickname.set(bp.getBikecode());
                item.mobile.set(bp.getMileage() + "KM");
                // The mileage is whole kilometres, so its decimal part is always 0.
                item.mileageInteger.set(bp.getMileage() + "");
                item.mileageDecimal.set("0");
                item.avatarUrl.set(bp.getBattery() + "%");
                // These are the same buckets as in BikeProfileViewModel: 0, 1–20, 21–40, 41–60,
                // 61–80, and everything else gets the full icon.
                if (bp.getBattery() == 0) {
                    item.depositState.set(R.drawable.ic_battery_power_0);
                } else if (bp.getBattery() > 0 && bp.getBattery() <= 20) {
                    item.depositState.set(R.drawable.ic_battery_power_20);
                } else if (bp.getBattery() > 20 && bp.getBattery() <= 40) {
                    item.depositState.set(R.drawable.ic_battery_power_40);
                } else if (bp.getBattery() > 40 && bp.getBattery() <= 60) {
                    item.depositState.set(R.drawable.ic_battery_power_60);
                } else if (bp.getBattery() > 60 && bp.getBattery() <= 80) {
                    item.depositState.set(R.drawable.ic_battery_power_80);
                } else {
                    item.depositState.set(R.drawable.ic_battery_power_100);
                }
                // Every listed bike gets the enabled icon; nothing in the profile is checked.
                item.couponCount.set(R.drawable.ic_bike_enabled_true);
                items.add(item);
            }
        }
        return items;
    }
}
