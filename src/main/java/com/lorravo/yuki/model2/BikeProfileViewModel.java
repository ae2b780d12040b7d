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

import rx.e_2;

/**
 * Shows one bike's code, price, battery and mileage, and starts a rent from it.
 */
public class BikeProfileViewModel extends FragmentDelegate {

    public final android.a.m<String> bikeCode = new android.a.m<>();
    public final android.a.m<Double> price = new android.a.m<>();
    public final android.a.m<String> battery = new android.a.m<>();
    public final android.a.m<String> mileage = new android.a.m<>();
    public final android.a.m<Integer> batteryIcon = new android.a.m<>();

    public BikeProfileViewModel(BaseFragment fragment, BikeProfile bikeProfile) {
        super(fragment);
        this.bikeCode.a(bikeProfile.getBikecode());
        // Double.valueOf throws if the price is not numeric.
        this.price.a(Double.valueOf(bikeProfile.getPrice()));
        this.battery.a(bikeProfile.getBattery()+"%");
        this.mileage.a(bikeProfile.getMileage()+"KM");
        // Battery buckets: exactly 0, then up to 20, 40, 60 and 80 inclusive, and everything else,
        // including negative values and values over 100, gets the full icon.
        if (bikeProfile.getBattery()==0) {
            this.batteryIcon.a(R.drawable.ic_battery_power_0);
        } else if (bikeProfile.getBattery()>0 && bikeProfile.getBattery()<=20) {
            this.batteryIcon.a(R.drawable.ic_battery_power_20);
        } else if (bikeProfile.getBattery()>20 && bikeProfile.getBattery()<=40) {
            this.batteryIcon.a(R.drawable.ic_battery_power_40);
        } else if (bikeProfile.getBattery()>40 && bikeProfile.getBattery()<=60) {
            this.batteryIcon.a(R.drawable.ic_battery_power_60);
        } else if (bikeProfile.getBattery()>60 && bikeProfile.getBattery()<=80) {
            this.batteryIcon.a(R.drawable.ic_battery_power_80);
        } else {
            this.batteryIcon.a(R.drawable.ic_battery_power_100);
        }
    }

    static void scheduleRentTimeout(Long aLong) {
        RentViewModel.getInstance().loadRentStatus(60000L);
    }

    /**
     * Stores the new order in RentViewModel and broadcasts the rent event. Then, 60 s later on the
     * main thread, it asks RentViewModel for the rent status with a 60000 ms argument.
     */
    static void startRent(OrderResult orderResult) {
        RentViewModel.getInstance().updateOrder(orderResult.getRentorder(), orderResult.getBikeprofile());
        RxBus.getInstance().post("rx_event_bike_rent");
        e_2.a(60000L, TimeUnit.MILLISECONDS)
                .a(rx.a.b.a_2.a())
                .c(RentTimeoutConsumer.getInstance());
    }

    public void onRentClick(View view) {
        YukiApi.getInstance().getOrderDetail(bikeCode.b())
                .a(bindToLifecycle())
                .b(BikeProfileFilter.getInstance())
                .a(BikeProfileConsumer.getInstance(), new ErrorHandler());
    }

    /**
     * Checks only that the result is non-null, so startRent may still receive a null rent order or
     * bike profile.
     */
    static Boolean hasBikeProfile(OrderResult result) {
        return result != null;
    }
}
