/*
 * Clears the stored search history, then posts the "event_history_clear" string on RxBus;
 * SearchViewModel matches that exact string to empty its list, so the two must stay in step.
 */
package com.lorravo.yuki.model2;

import android.view.View;

import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;
import com.lorravo.yuki.api.RxBus;
import com.lorravo.yuki.map.search.SearchHistoryStore;

/**
 * 清除搜索历史，并通过RxBus发出清除事件
 */
public class ClearHistoryPresenter extends FragmentDelegate {

    public ClearHistoryPresenter(BaseFragment fragment) {
        super(fragment);
    }

    public void onClearHistoryClick(View view) {
        SearchHistoryStore.clearSearchHistory();
        RxBus.getInstance().post("event_history_clear");
    }
}
