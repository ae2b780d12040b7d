/*
 * Holds one row of the place search list, taken from history or from an input tip, with its name,
 * district, icon, adcode and coordinates. A click returns the coordinates to the caller and
 * records the row in history. When the row has no coordinates, it first looks the place up by name
 * and adcode and takes the result's coordinates.
 */
package com.lorravo.yuki.model2;

import android.app.Activity;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;
import com.lorravo.yuki.model.SearchSugItem;
import com.lorravo.yuki.map.search.PlaceSearcher;
import com.lorravo.yuki.map.search.SearchHistoryStore;

import java.util.ArrayList;
import java.util.List;

public class SearchItemViewModel extends FragmentDelegate {
    public final ObservableField<String> name = new ObservableField<>();

    public final ObservableField<String> district = new ObservableField<>();

    public final ObservableField<Integer> iconRes = new ObservableField<>();

    public String adcode;

    /**
     * Both default to 0.0, which onItemClick treats as no known position.
     */
    public double latitude, longitude;

    public SearchItemViewModel(BaseFragment fragment) {
        super(fragment);
    }

    // 选择地址
    private void applyPoiItem(PoiItem poiItem) {
        // Overwrites the row's coordinates with the POI's, then follows the same
        // result-and-history path as a click with known coordinates.
        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
        longitude = latLonPoint.getLongitude();
        latitude = latLonPoint.getLatitude();
        sendLocationResult();
        saveToHistory();
    }

    // activity设置返回结果
    private void sendLocationResult() {
        Bundle extras = new Bundle();
        extras.putDouble("longitude", longitude);
        extras.putDouble("latitude", latitude);

        fragment.setResult(Activity.RESULT_OK, extras);
        fragment.finish();
    }

    private void saveToHistory() {
        // Keeps at most ten entries, newest first. A stored entry with the same name and district
        // is moved to the front as stored, so its saved adcode and coordinates are kept, not
        // updated. With ten entries and no match, the last is dropped to leave nine, and the row
        // is inserted at the front, giving ten.
        List<SearchSugItem> searchSugItems = SearchHistoryStore.loadSearchHistory();
        SearchSugItem searchSugItem = null;
        if (searchSugItems != null && !searchSugItems.isEmpty()) {
            for (SearchSugItem item : searchSugItems) {
                if (item.getName().equals(name.get()) && item.getDistrict().equals(district.get())) {
                    searchSugItem = item;
                    break;
                }
            }
            if (searchSugItem != null) {
                searchSugItems.remove(searchSugItem);
            }
        }
        if (null == searchSugItem) {
            searchSugItem = new SearchSugItem();
            searchSugItem.setName(name.get());
            searchSugItem.setDistrict(district.get());
            searchSugItem.setAdcode(adcode);
            searchSugItem.setLatitude(latitude);
            searchSugItem.setLongitude(longitude);
        }
        if (null == searchSugItems) {
            searchSugItems = new ArrayList<>();
        }
        if (searchSugItems.size() > 9) {
            searchSugItems.remove(searchSugItems.size() - 1);
        }
        searchSugItems.add(0, searchSugItem);
        SearchHistoryStore.saveSearchHistory(searchSugItems);
    }

    public void onItemClick(View view) {
        // Coordinates count as known only when at least one is positive; otherwise the place is
        // searched by name and adcode, bound to the fragment lifecycle.
        if (latitude > 0 || longitude > 0) {
            sendLocationResult();
            saveToHistory();
        } else {
            // 没有经纬度时按名称重新搜索POI
            PlaceSearcher.searchPoi(context, name.get(), adcode)
                    .compose(bindToLifecycle())
                    .subscribe(item -> {
                        this.applyPoiItem(item);
                    });
        }
    }
}
