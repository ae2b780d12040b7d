// Stand-in for AMap's location client: hands on the fixes of Android's LocationManager (no coordinate conversion).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;

public class AMapLocationClient {
    // AMap's error codes: location permission missing; no location source available.
    private static final int ERROR_NO_PERMISSION = 12, ERROR_NO_PROVIDER = 13;

    private final LocationManager locationManager;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener fixes = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            AMapLocation fix = new AMapLocation(location);
            PlaceList.Place place = PlaceList.nearest(location.getLatitude(), location.getLongitude());
            fix.province = PlaceList.PROVINCE;
            fix.city = PlaceList.CITY;
            fix.address = place.address();
            deliver(fix);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public synchronized void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** While started, the updates are requested again with the new option. */
    public synchronized void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
        if (started)
            request();
    }

    public synchronized void startLocation() {
        started = true;
        request();
    }

    public synchronized void stopLocation() {
        started = false;
        locationManager.removeUpdates(fixes);
    }

    public synchronized void onDestroy() {
        stopLocation();
        listener = null;
    }

    // GPS and network (high accuracy); fixes arrive on the main looper.
    private void request() {
        locationManager.removeUpdates(fixes);
        boolean requested = false;
        int errorCode = ERROR_NO_PROVIDER;
        // The option's location mode is never read, so both providers are requested whatever mode
        // was set, unlike AMap, which follows the mode.
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                locationManager.requestLocationUpdates(provider, option.getInterval(), 0, fixes, Looper.getMainLooper());
                requested = true;
            } catch (SecurityException e) {
                errorCode = ERROR_NO_PERMISSION;
            } catch (IllegalArgumentException e) {
                // The device has no such provider.
            }
        }
        if (!requested) {
            final AMapLocation error = new AMapLocation("");
            error.errorCode = errorCode;
            new Handler(Looper.getMainLooper()).post(() -> deliver(error));
        }
    }

    private void deliver(AMapLocation location) {
        AMapLocationListener current;
        synchronized (this) {
            current = listener;
        }
        if (current != null)
            current.onLocationChanged(location);
    }
}
