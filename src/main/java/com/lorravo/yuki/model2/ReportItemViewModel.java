/*
 * A selectable issue label: a click flips its own selected flag, then posts the item on RxBus,
 * where ReportIssueViewModel's handler decides which item stays selected.
 */
package com.lorravo.yuki.model2;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;
import com.lorravo.yuki.api.RxBus;

public class ReportItemViewModel extends FragmentDelegate {
    public final ObservableField<String> text = new ObservableField<>();
    public final ObservableBoolean selected = new ObservableBoolean(false);

    public ReportItemViewModel(BaseFragment fragment, String text) {
        super(fragment);
        this.text.set(text);
    }

    public void onItemClick(View v) {
        selected.set(!selected.get());
        RxBus.getInstance().post(this);
    }
}
