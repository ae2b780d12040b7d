/*
 * Shows one bike's profile as bindable fields and starts a rental from it. The constructor formats
 * the code, price, battery and mileage, and picks a battery icon. onRentClick posts an order for
 * the bike code and drops null results through OrderResultFilter. Each remaining result goes to
 * StartRentAction, which calls startRent. startRent updates the shared RentViewModel, posts the
 * rent event on RxBus and arms a 60-second timer; RentTimeoutConsumer then calls onRentTimeout to
 * reload the rent status.
 */
package com.lorravo.yuki.model2;

import android.view.View;

import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;
import com.lorravo.yuki.R;
import com.lorravo.yuki.api.ErrorHandler;
import com.lorravo.yuki.api.RxBus;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.model.BikeProfile;
import com.lorravo.yuki.model.OrderResult;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class BikeProfileViewModel extends FragmentDelegate {

    public final android.databinding.ObservableField<String> bikeCode = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<Double> price = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> battery = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> mileage = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> mileageInteger = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> mileageDecimal = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<Integer> batteryIcon = new android.databinding.ObservableField<>();

    public BikeProfileViewModel(BaseFragment fragment, BikeProfile bikeProfile) {
        super(fragment);
        this.bikeCode.set(bikeProfile.getBikecode());
        this.price.set(Double.valueOf(bikeProfile.getPrice()));
        this.battery.set(bikeProfile.getBattery()+"%");
        this.mileage.set(bikeProfile.getMileage()+"KM");
        // The mileage is whole kilometres, so its decimal part is always 0.
        this.mileageInteger.set(bikeProfile.getMileage()+"");
        this.mileageDecimal.set("0");
        // Battery buckets include their upper bound: 0 gets the empty icon, 1–20 the 20 icon,
        // 21–40 the 40 icon, and so on. Anything above 80, and any negative value, falls to the
        // 100 icon. Example: 40 picks the 40 icon, while 41 picks the 60 icon.
        if (bikeProfile.getBattery()==0) {
            this.batteryIcon.set(R.drawable.ic_battery_power_0);
        } else if (bikeProfile.getBattery()>0 && bikeProfile.getBattery()<=20) {
            this.batteryIcon.set(R.drawable.ic_battery_power_20);
        } else if (bikeProfile.getBattery()>20 && bikeProfile.getBattery()<=40) {
            this.batteryIcon.set(R.drawable.ic_battery_power_40);
        } else if (bikeProfile.getBattery()>40 && bikeProfile.getBattery()<=60) {
            this.batteryIcon.set(R.drawable.ic_battery_power_60);
        } else if (bikeProfile.getBattery()>60 && bikeProfile.getBattery()<=80) {
            this.batteryIcon.set(R.drawable.ic_battery_power_80);
        } else {
            this.batteryIcon.set(R.drawable.ic_battery_power_100);
        }
    }

    /**
     * Runs when the 60000 ms timer from startRent fires; the Long tick value is ignored, and the
     * shared RentViewModel reloads the rent status, passing 60000L.
     */
    static void onRentTimeout(Long aLong) {
        RentViewModel.getInstance().loadRentStatus(60000L);
    }

    static void startRent(OrderResult orderResult) {
        RentViewModel.getInstance().updateOrder(orderResult.getRentorder(), orderResult.getBikeprofile());
        // The event is posted only after RentViewModel already holds the new order and bike
        // profile.
        RxBus.getInstance().post("rx_event_bike_rent");
        // The timer emits once after 60 s, and observeOn makes onRentTimeout run on the main
        // thread.
        Observable.timer(60000L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(RentTimeoutConsumer.getInstance());
    }

    /**
     * The order request goes through bindToLifecycle, is filtered so a null OrderResult never
     * reaches startRent, and sends errors to ErrorHandler.
     */
    public void onRentClick(View view) {
        YukiApi.getInstance().addOrder(bikeCode.get())
                .compose(bindToLifecycle())
                .filter(OrderResultFilter.getInstance())
                .subscribe(StartRentAction.getInstance(), new ErrorHandler());
    }

    /**
     * Predicate behind OrderResultFilter; it returns a boxed Boolean because the raw Func1 returns
     * Object.
     */
    static Boolean hasOrderResult(OrderResult result) {
        return result != null;
    }
}
