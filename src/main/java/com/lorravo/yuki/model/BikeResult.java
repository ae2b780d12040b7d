/*
 * Wraps one BikeProfile in the field bikeprofile; the getter returns null until it is set.
 */
package com.lorravo.yuki.model;

public class BikeResult {
    private BikeProfile bikeprofile;

    public BikeProfile getBikeprofile() {
        return bikeprofile;
    }

    public void setBikeprofile(BikeProfile bikeprofile) {
        this.bikeprofile = bikeprofile;
    }
}
