package com.lorravo.yuki.model2;

/**
 * Observable rent status, time and loading fields.
 */
public class BikeRentState {
    public final android.a.m<String> statusText = new android.a.m<>();
    public final android.a.m<String> timeText = new android.a.m<>();
    public final android.a.l loading = new android.a.l();
}
