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

    public final android.a.l visibility = new android.a.l();
    public final android.a.l iconRes = new android.a.l();
    public final ObservableBoolean checked = new ObservableBoolean();
}
