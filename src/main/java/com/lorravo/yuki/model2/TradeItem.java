package com.lorravo.yuki.model2;

/**
 * Bindable fields for one trade row; amount holds a signed value, where a negative amount means
 * money spent.
 */
public class TradeItem {
    public final android.a.m<String> subject = new android.a.m<>();
    public final android.a.l progress = new android.a.l();
    public final android.a.l amount = new android.a.l();
    public final android.a.m<String> time = new android.a.m<>();
}
