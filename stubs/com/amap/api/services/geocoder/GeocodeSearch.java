// Stand-in for AMap's GeocodeSearch: reverse geocoding to the nearest place of PlaceList.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        // Unlike AMap, which asks its online service and can answer with an error code, this stub
        // always reports success. It returns the nearest listed place, however far that place is
        // from the queried point.
        PlaceList.post(() -> {
            LatLonPoint point = query.getPoint();
            PlaceList.Place place = PlaceList.nearest(point.getLatitude(), point.getLongitude());
            RegeocodeAddress address = new RegeocodeAddress(PlaceList.PROVINCE, PlaceList.CITY, place.address());
            if (listener != null)
                listener.onRegeocodeSearched(new RegeocodeResult(address), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
