/*
 * Plain data record for one payment entry: two identifiers (tradeno and payno), a method and a
 * subject, creation and payment times as text, and a total amount, each with an unchecked getter
 * and setter.
 */
package com.lorravo.yuki.model;

public class TradeRecord {
    private String tradeno;
    private String payno;
    private String paymethod;
    private String subject;
    /**
     * Both times are kept as raw strings; nothing here parses or compares them.
     */
    private String paytime;
    private String createtime;
    /**
     * Defaults to 0 when unset, so a missing amount reads the same as a zero one.
     */
    private double totalfee;

    public String getCreatetime() {
        return createtime;
    }

    public String getPaymethod() {
        return paymethod;
    }

    public String getPayno() {
        return payno;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getSubject() {
        return subject;
    }

    public double getTotalfee() {
        return totalfee;
    }

    public String getTradeno() {
        return tradeno;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setPaymethod(String paymethod) {
        this.paymethod = paymethod;
    }

    public void setPayno(String payno) {
        this.payno = payno;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotalfee(double totalfee) {
        this.totalfee = totalfee;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }
}
