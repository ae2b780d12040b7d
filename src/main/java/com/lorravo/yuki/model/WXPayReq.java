package com.lorravo.yuki.model;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay request parameters; the JSON keys are WeChat's own names.
 */
public class WXPayReq {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * "package" is a Java keyword, so the key is mapped onto this field.
     */
    @SerializedName("package")
    private String packagevalue;
    private String noncestr;
    /**
     * Held as text exactly as received, not parsed into a number.
     */
    private String timestamp;
    private String sign;

    /**
     * Getter names differ from the lower-case fields, which must keep WeChat's key names to
     * deserialize.
     */
    public String getAppId() {
        return appid;
    }

    public String getPartnerId() {
        return partnerid;
    }

    public String getPrepayId() {
        return prepayid;
    }

    public String getPackageValue() {
        return packagevalue;
    }

    public String getNonceStr() {
        return noncestr;
    }

    public String getTimeStamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
