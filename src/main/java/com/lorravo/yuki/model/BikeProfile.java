/*
 * Plain data record for one bike: three string identifiers (bikecode, lockpwd and gpsid), a price,
 * and integer mileage and battery readings, each with an unchecked getter and setter.
 */
package com.lorravo.yuki.model;

public class BikeProfile {
    private String bikecode;
    private String lockpwd;
    private String gpsid;
    /**
     * The numeric fields default to 0, so a bike whose data lacked a price, mileage or battery
     * cannot be told apart from one that reported 0.
     */
    private double price;
    private int mileage;
    private int battery;

    public int getBattery() {
        return battery;
    }

    public String getBikecode() {
        return bikecode;
    }

    public String getGpsid() {
        return gpsid;
    }

    public String getLockpwd() {
        return lockpwd;
    }

    public int getMileage() {
        return mileage;
    }

    public double getPrice() {
        return price;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setBikecode(String bikecode) {
        this.bikecode = bikecode;
    }

    public void setGpsid(String gpsid) {
        this.gpsid = gpsid;
    }

    public void setLockpwd(String lockpwd) {
        this.lockpwd = lockpwd;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
