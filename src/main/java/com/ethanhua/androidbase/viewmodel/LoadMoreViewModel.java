/*
 * Holds the observable state a load-more footer binds to: whether loading is under way, whether
 * there is nothing more, and the text and colour shown in that case.
 */
package com.ethanhua.androidbase.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.view.View;

public class LoadMoreViewModel {
    private OnLoadMoreListener listener;

    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableBoolean noMore = new ObservableBoolean(false);
    public final ObservableField<String> noMoreText = new ObservableField<String>("没有更多内容");
    /**
     * The default colour is parsed once, from a hex string, when the model is created.
     */
    public final ObservableInt noMoreTextColor = new ObservableInt(Color.parseColor("#999999"));

    public interface OnLoadMoreListener {
        void onClick(View v);
    }

    /**
     * Forwards a footer click to the listener; with no listener set, the click is ignored.
     */
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }

    public void setListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }
}
