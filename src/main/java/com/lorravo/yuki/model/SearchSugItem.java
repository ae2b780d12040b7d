/*
 * Holds one place-search suggestion (name, district, adcode and a position) as a plain bean that
 * Gson reads and writes through its private fields, while the setters let code fill an entry
 * before it is saved. Latitude and longitude stay 0.0 when a stored entry lacks them, since Gson
 * leaves missing fields at their defaults.
 */
package com.lorravo.yuki.model;

/**
 * One entry of the place search history, stored as Gson JSON in preferences.
 */
public class SearchSugItem {
    private String name;
    private String district;
    private String adcode;
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdcode() {
        return adcode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
