// Stand-in for AMap's Inputtips: up to 10 places of PlaceList whose name contains the keyword.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceList;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        // This always reports success, even when no place matches and the tip list is empty.
        // AMap's service can instead answer with an error code.
        PlaceList.post(() -> {
            List<Tip> tips = new ArrayList<>();
            for (PlaceList.Place place : PlaceList.find(query.getKeyword(), query.getCity()))
                if (tips.size() < 10)
                    tips.add(new Tip(place.name, PlaceList.PROVINCE + PlaceList.CITY + place.district, place.adcode, place.point()));
            if (listener != null)
                listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }
}
