// Stand-in for the WeChat SDK's request base class (billing stand-in, see openapi.WXAPIFactory).
package com.tencent.mm.sdk.modelbase;

/**
 * Empty here; the WeChat SDK's BaseReq has transaction and openId fields and abstract getType and
 * checkArgs.
 */
public abstract class BaseReq {
}
