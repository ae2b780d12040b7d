/*
 * Drives the place search screen: an empty query shows stored history with a footer, and a
 * non-empty query shows input tips from PlaceSearcher, both as SearchItemViewModel rows in one
 * adapter. The adapter gets a ClearHistoryPresenter, which clears the store and posts an RxBus
 * event that this model receives to empty the list. emptyState tracks whether the query is empty.
 */
package com.lorravo.yuki.model2;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.services.help.Tip;
import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;
import com.lorravo.yuki.R;
import com.lorravo.yuki.adapter.SearchSuggestionAdapter;
import com.lorravo.yuki.api.RxBus;
import com.lorravo.yuki.model.SearchSugItem;
import com.lorravo.yuki.util.LogUtil;
import com.lorravo.yuki.map.search.PlaceSearcher;
import com.lorravo.yuki.map.search.SearchHistoryStore;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SearchViewModel extends FragmentDelegate {

    public final ObservableField<Boolean> emptyState = new ObservableField<>(true);

    /**
     * Field initializers run after super(fragment) returns, so they see whatever context and
     * fragment the FragmentDelegate constructor set.
     */
    public final SearchSuggestionAdapter adapter = new SearchSuggestionAdapter(context, new ClearHistoryPresenter(fragment));

    public final Action1<String> queryChangeListener = text -> onQueryChanged(text);

    public SearchViewModel(BaseFragment fragment) {
        super(fragment);
        // History is loaded before any query so the screen opens showing it; the RxBus
        // subscription is tied to the fragment lifecycle.
        loadHistory();
        RxBus.getInstance()
                .observeEvent(String.class)
                .compose(bindToLifecycle())
                .filter(event -> isClearEvent(event))
                .subscribe(event -> {
                    clearHistory(event);
                });
    }

    private static Boolean hasItems(List<?> items) {
        return items != null && !items.isEmpty();
    }

    /**
     * Rebuilds the history rows on each call. Rows from history keep their stored coordinates, so
     * a click skips the POI lookup when a coordinate is positive. No history hides the footer and
     * clears the adapter.
     */
    private void loadHistory() {
        List<SearchSugItem> searchSugItems = SearchHistoryStore.loadSearchHistory();
        if (searchSugItems != null && !searchSugItems.isEmpty()) {
            List<SearchItemViewModel> searchItems = new ArrayList<>();

            for (SearchSugItem searchSugItem : searchSugItems) {
                SearchItemViewModel searchItem = new SearchItemViewModel(fragment);
                searchItem.name.set(searchSugItem.getName());
                searchItem.district.set(searchSugItem.getDistrict());
                searchItem.iconRes.set(R.drawable.ic_search_history);
                searchItem.adcode = searchSugItem.getAdcode();
                searchItem.latitude = searchSugItem.getLatitude();
                searchItem.longitude = searchSugItem.getLongitude();
                searchItems.add(searchItem);
            }
            adapter.setShowFooter(true);
            LogUtil.log("add history");
            adapter.replaceItems(searchItems);
        } else {
            adapter.setShowFooter(false);
            adapter.clear();
        }
    }

    /**
     * Null or empty tip lists are filtered out, so the adapter keeps its current rows when a query
     * finds nothing.
     */
    private void searchTips(String query) {
        PlaceSearcher.searchInputTips(context, query)
                .compose(bindToLifecycle())
                .filter(tipList -> SearchViewModel.hasItems(tipList))
                .map(tipList -> convertTips(tipList))
                .subscribe(items -> {
                    setItems(items);
                });
    }

    private void setItems(List<?> items) {
        adapter.replaceItems(items);
    }

    private List convertTips(List<Tip> tipList) {
        List<SearchItemViewModel> items = new ArrayList<>();
        for (Tip tip : tipList) {
            SearchItemViewModel item = new SearchItemViewModel(fragment);
            item.name.set(tip.getName());
            item.district.set(tip.getDistrict());
            item.iconRes.set(R.drawable.ic_search_location);
            item.adcode = tip.getAdcode();
            // Tips without a point keep 0.0 coordinates, so a click on that row searches the POI
            // by name.
            if (null != tip.getPoint()) {
                item.latitude = tip.getPoint().getLatitude();
                item.longitude = tip.getPoint().getLongitude();
            }
            LogUtil.log(tip.toString());
            items.add(item);
        }
        return items;
    }

    private void onQueryChanged(String text) {
        if (TextUtils.isEmpty(text)) {
            emptyState.set(true);
            loadHistory();
        } else {
            emptyState.set(false);
            searchTips(text);
        }
    }

    private void clearHistory(String event) {
        // Only the displayed rows are cleared; ClearHistoryPresenter already cleared the stored
        // history before it posted the event.
        adapter.clear();
        adapter.setShowFooter(false);
    }

    /**
     * Calls equals on the constant, so a null event gives false.
     */
    static Boolean isClearEvent(String event) {
        return "event_history_clear".equals(event);
    }

    public void onClearClick(View view) {
        fragment.finish();
    }
}
