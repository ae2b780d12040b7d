/*
 * Holds observable account fields, among them name, avatar, both authentication statuses, phone,
 * deposit, balance and a freshman flag, so data-bound views refresh whenever one is set.
 */
package com.lorravo.yuki.model2;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

public class FormState {
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> avatar = new ObservableField<>();
    public final ObservableField<String> authStatus = new ObservableField<>();
    public final ObservableField<String> studentAuthStatus = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();

    /**
     * Deposit and balance are primitive doubles, so they start at 0.0 rather than null.
     */
    public final android.databinding.ObservableDouble deposit = new android.databinding.ObservableDouble();
    public final android.databinding.ObservableDouble balance = new android.databinding.ObservableDouble();
    public final ObservableBoolean freshman = new ObservableBoolean();
}
