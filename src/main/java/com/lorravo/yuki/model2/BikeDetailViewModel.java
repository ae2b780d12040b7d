/*
 * Holds what a bike detail screen binds to: three observable text fields, the map position used
 * for navigation and, chosen by bikeType, one child view model built with the same fragment and
 * pointId. A bikeType of 1 creates only bikeModule, 0 creates only walkModule, and any other value
 * leaves both null.
 */
package com.lorravo.yuki.model2;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;
import com.lorravo.yuki.util.ToastUtils;
import com.lorravo.yuki.map.search.MapAppLauncher;

/**
 * 显示自行车详情页面使用的ViewModel。
 */

public class BikeDetailViewModel extends FragmentDelegate {

    public final android.databinding.ObservableField<String> title = new android.databinding.ObservableField<>();
    /**
     * Unlike title and address, subtitle starts as "0" instead of null.
     */
    public final android.databinding.ObservableField<String> subtitle = new android.databinding.ObservableField<>("0");
    public final android.databinding.ObservableField<String> address = new android.databinding.ObservableField<>();

    //为1时创建bikeModule，为0时创建walkModule
    private final int bikeType;
    private final String pointId;
    private final LatLng position;
    public BikesListViewModel bikeModule;
    public PointViewModel walkModule;

    public BikeDetailViewModel(BaseFragment fragment, int bikeType, String pointId, LatLng position) {
        super(fragment);
        this.pointId = pointId;
        this.position = position;
        this.bikeType = bikeType;
        if (this.bikeType == 1) {
            bikeModule = new BikesListViewModel(fragment, pointId);
        } else if (this.bikeType == 0) {
            walkModule = new PointViewModel(fragment, pointId);
        }
    }

    public void onSceneClick(View view) {
        ToastUtils.showCenteredToast("实景");
    }

    public void onNavigateClick(View view) {
        // Passes the position fixed at construction, together with the inherited context, to
        // MapAppLauncher.
        MapAppLauncher.openInMapApp(position, context);
    }

    public int getBikeType() {
        return this.bikeType;
    }
}
