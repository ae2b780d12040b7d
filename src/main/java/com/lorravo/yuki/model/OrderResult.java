/*
 * Groups a BikeProfile, a RentOrder and a wallet balance. This walletbalance is its own field,
 * separate from AppAccount's field of the same name, and nothing here copies one into the other.
 */
package com.lorravo.yuki.model;

public class OrderResult {
    private BikeProfile bikeprofile;
    private RentOrder rentorder;
    private double walletbalance;

    public BikeProfile getBikeprofile() {
        return bikeprofile;
    }

    public RentOrder getRentorder() {
        return rentorder;
    }

    public double getWalletbalance() {
        return walletbalance;
    }

    public void setBikeprofile(BikeProfile bikeprofile) {
        this.bikeprofile = bikeprofile;
    }

    public void setRentorder(RentOrder rentorder) {
        this.rentorder = rentorder;
    }

    public void setWalletbalance(double walletbalance) {
        this.walletbalance = walletbalance;
    }
}
