// Stand-in for AMap's Marker: keeps the position and state the app reads back; draws nothing.
package com.amap.api.maps.model;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

import java.util.ArrayList;
import java.util.List;

public class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private final List<Marker> owner;
    private LatLng position;
    // Set by setPositionByPixels: the marker then reads back the camera target while the camera moves.
    private boolean pinned;
    private Animation animation;

    public Marker(AMap map, MarkerOptions options, List<Marker> owner) {
        this.map = map;
        this.options = options;
        this.owner = owner;
        this.position = options.getPosition();
    }

    public void remove() {
        owner.remove(this);
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /**
     * Nothing is drawn, so the animation ends at once: start and end are posted to the main looper.
     */
    public void startAnimation() {
        final Animation started = animation;
        if (started == null || started.getAnimationListener() == null)
            return;
        new Handler(Looper.getMainLooper()).post(() -> {
            started.getAnimationListener().onAnimationStart();
            started.getAnimationListener().onAnimationEnd();
        });
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public LatLng getPosition() {
        return pinned ? map.getCameraPosition().target : position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        pinned = false;
    }

    // The app pins only at the camera target's pixel (Projection), the view centre.
    public void setPositionByPixels(int x, int y) {
        pinned = true;
    }

    // Draw order: the last marker of the map's list is on top.
    public void setToTop() {
        if (owner.remove(this))
            owner.add(this);
    }

    // Nothing is drawn.
    public void setVisible(boolean visible) {
    }

    public ArrayList<BitmapDescriptor> getIcons() {
        ArrayList<BitmapDescriptor> icons = new ArrayList<>();
        icons.add(options.getIcon() != null ? options.getIcon() : BitmapDescriptorFactory.defaultMarker());
        return icons;
    }
}
