/*
 * Plain data record for one rental order: its codes and status, two point names (pointnamef and
 * pointnamet), timestamps, a duration and five fee amounts. Every member is an unchecked getter or
 * setter, so the class derives nothing. The times stay as text, rentminutes is not computed from
 * them, and no relation among the fees is enforced.
 */
package com.lorravo.yuki.model;

public class RentOrder {
    private String ordercode;
    /**
     * Free text; no set of allowed values is defined or checked here.
     */
    private String status;
    private String bikecode;
    private String rentslot;
    private String pointnamef;
    private String pointnamet;

    /**
     * Both times are raw strings with no parsing or format check, so comparing or ordering them as
     * dates needs parsing elsewhere.
     */
    private String createtime;
    private String returntime;
    /**
     * Stored separately from createtime and returntime; it defaults to 0 and is never recomputed
     * from them.
     */
    private int rentminutes;

    /**
     * Each fee is set on its own, because no setter touches another field. For example, setting
     * total 10.0 and discount 2.0 leaves rentfee, paidfee and unpaidfee unchanged.
     */
    private double totalfee;
    private double discountfee;
    private double rentfee;
    private double paidfee;
    private double unpaidfee;

    public String getBikecode() {
        return bikecode;
    }

    public String getCreatetime() {
        return createtime;
    }

    public double getDiscountfee() {
        return discountfee;
    }

    public String getOrdercode() {
        return ordercode;
    }

    public double getPaidfee() {
        return paidfee;
    }

    public String getPointnamef() {
        return pointnamef;
    }

    public String getPointnamet() {
        return pointnamet;
    }

    public double getRentfee() {
        return rentfee;
    }

    public int getRentminutes() {
        return rentminutes;
    }

    public String getRentslot() {
        return rentslot;
    }

    public String getReturntime() {
        return returntime;
    }

    public String getStatus() {
        return status;
    }

    public double getTotalfee() {
        return totalfee;
    }

    public double getUnpaidfee() {
        return unpaidfee;
    }

    public void setBikecode(String bikecode) {
        this.bikecode = bikecode;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDiscountfee(double discountfee) {
        this.discountfee = discountfee;
    }

    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
    }

    public void setPaidfee(double paidfee) {
        this.paidfee = paidfee;
    }

    public void setPointnamef(String pointnamef) {
        this.pointnamef = pointnamef;
    }

    public void setPointnamet(String pointnamet) {
        this.pointnamet = pointnamet;
    }

    public void setRentfee(double rentfee) {
        this.rentfee = rentfee;
    }

    public void setRentminutes(int rentminutes) {
        this.rentminutes = rentminutes;
    }

    public void setRentslot(String rentslot) {
        this.rentslot = rentslot;
    }

    public void setReturntime(String returntime) {
        this.returntime = returntime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalfee(double totalfee) {
        this.totalfee = totalfee;
    }

    public void setUnpaidfee(double unpaidfee) {
        this.unpaidfee = unpaidfee;
    }
}
