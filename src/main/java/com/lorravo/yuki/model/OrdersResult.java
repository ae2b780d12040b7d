/*
 * Holds the RentOrder list rentorders; the getter returns the stored list itself, or null until it
 * is assigned.
 */
package com.lorravo.yuki.model;

import java.util.List;

public class OrdersResult {
    private List<RentOrder> rentorders;

    public List<RentOrder> getRentorders() {
        return rentorders;
    }

    public void setRentorders(List<RentOrder> rentorders) {
        this.rentorders = rentorders;
    }
}
