/*
 * Holds a BikeProfile list in the public field bikeprofiles; the getter returns that same list, or
 * null until it is assigned.
 */
package com.lorravo.yuki.model;

import java.util.List;

public class BikesResult {
    public List<BikeProfile> bikeprofiles;

    public List<BikeProfile> getBikeprofiles() {
        return bikeprofiles;
    }

    public void setBikeprofiles(List<BikeProfile> bikeprofiles) {
        this.bikeprofiles = bikeprofiles;
    }
}
