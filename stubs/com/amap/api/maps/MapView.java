// Stand-in for AMap's MapView: an empty FrameLayout that owns one AMap and reports it loaded; draws nothing.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private boolean created;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (!created) {
            created = true;
            map.postMapLoaded();
        }
    }

    public AMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Drops the map's pending callbacks. The location source is not deactivated here: the app's
     * own deactivate() calls this.
     */
    public void onDestroy() {
        map.destroy();
    }
}
