package com.lorravo.yuki.map.search;

import android.a.l;
import android.a.m;

/**
 * Lazily created process-wide singleton; creation is not synchronized, so it should be called from
 * one thread.
 */
public class SearchViewModel {
    private static SearchViewModel instance;
    public final m<String> message = new m<>();
    public final l isLoading = new l();
    public final l isEmpty = new l();

    public static SearchViewModel getInstance() {
        if (instance == null) {
            instance = new SearchViewModel();
        }
        return instance;
    }
}
