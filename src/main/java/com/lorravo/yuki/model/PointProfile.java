package com.lorravo.yuki.model;

/**
 * One bike point; field names are the JSON keys. It also travels as Gson JSON in a marker snippet.
 */
public class PointProfile {
    private String pointcode;
    private String pointname;
    private double latitude;
    private double longitude;
    /**
     * No setters exist, so these fields can only be set through reflection or within this class.
     */
    private int idleports;

    public String getPointcode() {
        return pointcode;
    }

    public String getPointname() {
        return pointname;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getIdleports() {
        return idleports;
    }
}
