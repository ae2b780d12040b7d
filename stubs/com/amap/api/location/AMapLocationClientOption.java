// Stand-in for AMap's AMapLocationClientOption: the interval (the one mode the app sets uses GPS and network).
package com.amap.api.location;

public class AMapLocationClientOption {
    private long interval = 2000;

    /**
     * The mode is ignored, unlike in AMap.
     */
    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
