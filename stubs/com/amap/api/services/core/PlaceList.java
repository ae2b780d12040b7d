// Not part of AMap: the place list behind the search, geocode and location stand-ins.
// City: 杭州市, 浙江省 (adcodes 3301xx). Coordinates GCJ-02, rounded, e.g. 西湖 30.2420,120.1490;
// 杭州东站 30.2906,120.2126; 武林广场 30.2720,120.1634; 浙江大学紫金港校区 30.3086,120.0865.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PlaceList {
    public static final String PROVINCE = "浙江省";
    public static final String CITY = "杭州市";

    public static final Place[] PLACES = {
            new Place("西湖", "西湖区", "330106", 30.2420, 120.1490),
            new Place("雷峰塔", "西湖区", "330106", 30.2313, 120.1487),
            new Place("灵隐寺", "西湖区", "330106", 30.2420, 120.1010),
            new Place("西溪国家湿地公园", "西湖区", "330106", 30.2707, 120.0630),
            new Place("浙江大学紫金港校区", "西湖区", "330106", 30.3086, 120.0865),
            new Place("浙江大学玉泉校区", "西湖区", "330106", 30.2636, 120.1239),
            new Place("杭州东站", "上城区", "330102", 30.2906, 120.2126),
            new Place("杭州站", "上城区", "330102", 30.2437, 120.1821),
            new Place("杭州市民中心", "上城区", "330102", 30.2458, 120.2107),
            new Place("湖滨银泰", "上城区", "330102", 30.2577, 120.1648),
            new Place("河坊街", "上城区", "330102", 30.2425, 120.1694),
            new Place("武林广场", "拱墅区", "330105", 30.2720, 120.1634),
            new Place("浙江工业大学朝晖校区", "拱墅区", "330105", 30.2928, 120.1663),
            new Place("杭州奥体中心", "滨江区", "330108", 30.2300, 120.2306),
            new Place("阿里巴巴西溪园区", "余杭区", "330110", 30.2793, 120.0260),
            new Place("杭州萧山国际机场", "萧山区", "330109", 30.2363, 120.4322),
    };

    public static final class Place {
        public final String name, district, adcode;
        public final double latitude, longitude;

        Place(String name, String district, String adcode, double latitude, double longitude) {
            this.name = name;
            this.district = district;
            this.adcode = adcode;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public LatLonPoint point() {
            return new LatLonPoint(latitude, longitude);
        }

        public String address() {
            return PROVINCE + CITY + district + name;
        }
    }

    public static Place nearest(double latitude, double longitude) {
        LatLng from = new LatLng(latitude, longitude);
        Place nearest = null;
        float best = Float.MAX_VALUE;
        for (Place place : PLACES) {
            float distance = AMapUtils.calculateLineDistance(from, new LatLng(place.latitude, place.longitude));
            if (distance < best) {
                best = distance;
                nearest = place;
            }
        }
        return nearest;
    }

    /**
     * Places whose name contains the keyword (ignoring case), prefix matches first; a non-empty
     * city must be a prefix of the city name or of the adcode.
     */
    public static List<Place> find(String keyword, String city) {
        List<Place> found = new ArrayList<>(), contained = new ArrayList<>();
        String key = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        if (key.isEmpty())
            return found;
        for (Place place : PLACES) {
            String name = place.name.toLowerCase(Locale.ROOT);
            if (!name.contains(key) || !TextUtils.isEmpty(city) && !CITY.startsWith(city) && !place.adcode.startsWith(city))
                continue;
            if (name.startsWith(key))
                found.add(place);
            else
                contained.add(place);
        }
        found.addAll(contained);
        return found;
    }

    /** The searches answer on the main looper, as AMap's do. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
