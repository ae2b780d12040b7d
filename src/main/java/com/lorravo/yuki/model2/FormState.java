package com.lorravo.yuki.model2;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * Observable fields for a form layout, so data binding refreshes the view whenever one of them is
 * set.
 */
public class FormState {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> hint = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableField<String> footer = new ObservableField<>();

    public final android.databinding.ObservableDouble visibility = new android.databinding.ObservableDouble();
    public final android.databinding.ObservableDouble iconRes = new android.databinding.ObservableDouble();
    public final ObservableBoolean checked = new ObservableBoolean();
}
