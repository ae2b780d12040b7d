// Stand-in for the WeChat SDK's response (billing stand-in, see openapi.WXAPIFactory).
// errCode 0 = paid, -1 = error (errStr), -2 = cancelled by the user.
package com.tencent.mm.sdk.modelbase;

/**
 * Concrete here, with only two fields; the WeChat SDK's BaseResp is abstract and also holds
 * transaction and openId.
 */
public class BaseResp {
    public int errCode;
    public String errStr;
}
