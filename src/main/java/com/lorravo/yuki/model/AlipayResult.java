package com.lorravo.yuki.model;

/**
 * Wrapper for the URL-encoded Alipay order string under "payinfo".
 */
public class AlipayResult {
    /**
     * Renaming this field breaks the binding to the "payinfo" key.
     */
    private String payinfo;

    public String getPayinfo() {
        return payinfo;
    }

    public void setPayinfo(String payinfo) {
        this.payinfo = payinfo;
    }
}
