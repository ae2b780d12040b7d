/*
 * Bindable fields for one row of the trade list; TradeListViewModel.toItems fills the subject,
 * balance, signed amount and trimmed time from each record.
 */
package com.lorravo.yuki.model2;

public class TradeItem {
    public final android.databinding.ObservableField<String> subject = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableDouble balance = new android.databinding.ObservableDouble();
    public final android.databinding.ObservableDouble amount = new android.databinding.ObservableDouble();
    public final android.databinding.ObservableField<String> time = new android.databinding.ObservableField<>();
}
