/*
 * Lazily created shared holder of data-binding observables for a message and a latitude/longitude
 * pair; getInstance creates it on the first call and returns that same object afterwards.
 */
package com.lorravo.yuki.map.search;

import android.databinding.ObservableDouble;
import android.databinding.ObservableField;

public class SearchViewModel {
    private static SearchViewModel instance;
    public final ObservableField<String> message = new ObservableField<>();
    public final ObservableDouble latitude = new ObservableDouble();
    public final ObservableDouble longitude = new ObservableDouble();

    public static SearchViewModel getInstance() {
        if (instance == null) {
            instance = new SearchViewModel();
        }
        return instance;
    }
}
