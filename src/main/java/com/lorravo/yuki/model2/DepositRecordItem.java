package com.lorravo.yuki.model2;

/**
 * Observable status text, time and amount of one deposit record.
 */
public class DepositRecordItem {
    /**
     * Fields are final, so bindings attached to them stay valid; update values through set, not
     * reassignment.
     */
    public final android.databinding.ObservableField<String> statusText = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> timeText = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableDouble amount = new android.databinding.ObservableDouble();
}
