package com.lorravo.yuki.model2;

/**
 * Observable rent status, time and loading fields.
 */
public class BikeRentState {
    public final android.databinding.ObservableField<String> statusText = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> timeText = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableDouble loading = new android.databinding.ObservableDouble();
}
