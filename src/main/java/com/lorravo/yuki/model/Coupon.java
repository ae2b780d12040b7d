package com.lorravo.yuki.model;

/**
 * One user coupon; field names are the JSON keys. endtime is a server string
 * ("yyyy-MM-dd HH:mm:ss").
 */
public class Coupon {
    private String description;
    private String endtime;
    private String status;
    private String type;
    /**
     * Stored as a double, so a value such as 0.1 is held only approximately, not exactly.
     */
    private double value;

    public String getDescription() {
        return description;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public double getValue() {
        return value;
    }
}
