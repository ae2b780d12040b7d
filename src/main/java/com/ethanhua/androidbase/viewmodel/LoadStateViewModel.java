/*
 * Carries the four state flags that AbstractLoadStateHandler watches, a default empty-state text
 * and a retry callback.
 */
package com.ethanhua.androidbase.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

/**
 * Load State ViewModel
 */
public class LoadStateViewModel {

    public interface OnRetryListener {
        void onRetry();
    }


    /**
     * All flags start false, so no state view appears until one is set to true.
     */
    public final ObservableBoolean contentVisible = new ObservableBoolean(false);
    public final ObservableBoolean emptyVisible = new ObservableBoolean(false);
    public final ObservableBoolean errorVisible = new ObservableBoolean(false);
    public final ObservableBoolean loadingVisible = new ObservableBoolean(false);

    public final ObservableField<String> emptyText = new ObservableField<String>("暂时还没有数据");

    public final OnRetryListener retryListener;

    public LoadStateViewModel(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * Calls retryListener without a null check, so a model built with null throws here on click.
     */
    public void onRetryClick(View view) {
        retryListener.onRetry();
    }
}
