// Stand-in for AMap's PoiSearch: keyword search over PlaceList, one page at a time.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        // This always reports success, even when the keyword is blank or the page lies past the
        // last match. In those cases the list of places is empty. AMap's service can instead
        // answer with an error code.
        PlaceList.post(() -> {
            List<PlaceList.Place> found = PlaceList.find(query.keyword, query.city);
            ArrayList<PoiItem> pois = new ArrayList<>();
            // Pages count from 0.
            for (int i = query.pageNum * query.pageSize; i < Math.min(found.size(), (query.pageNum + 1) * query.pageSize); i++)
                pois.add(new PoiItem(found.get(i).point()));
            if (listener != null)
                listener.onPoiSearched(new PoiResult(pois), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    /** The category is not used: the place list has none. */
    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 0;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
