/*
 * Wraps one WXPayReq in the field payinfo; the getter returns null until it is set.
 */
package com.lorravo.yuki.model;

public class WXPayReqResult {
    private WXPayReq payinfo;

    public WXPayReq getPayinfo() {
        return payinfo;
    }

    public void setPayinfo(WXPayReq payinfo) {
        this.payinfo = payinfo;
    }
}
