/*
 * Holds a Coupon list in the public field usercoupons; the getter returns that same list, or null
 * until it is assigned.
 */
package com.lorravo.yuki.model;

import java.util.List;

public class CouponsResult {
    public List<Coupon> usercoupons;

    public List<Coupon> getUsercoupons() {
        return usercoupons;
    }

    public void setUsercoupons(List<Coupon> usercoupons) {
        this.usercoupons = usercoupons;
    }
}
