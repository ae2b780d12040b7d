/*
 * Holds the map points display radius in one lazily created shared instance, so callers of
 * getInstance share the value. The radius starts at 1000 until setPointsdisplayradius replaces it.
 */
package com.lorravo.yuki.model;

public class Configs {
    private static Configs instance;
    private long pointsdisplayradius = 1000l;

    public static Configs getInstance() {
        if (instance == null) {
            instance = new Configs();
        }
        return instance;
    }

    public long getPointsdisplayradius() {
        return pointsdisplayradius;
    }

    public void setPointsdisplayradius(long pointsdisplayradius) {
        this.pointsdisplayradius = pointsdisplayradius;
    }
}
