/*
 * Generic response envelope with a success flag, an error code and message as strings, and a
 * payload of any type T, such as the result classes in this package.
 */
package com.lorravo.yuki.model;

public class HttpResult<T> {


    /**
     * Defaults to false, so an envelope without an ok value reads as a failure.
     */
    private boolean ok;
    private String errorcode;
    private String errormsg;
    private T data;

    public T getData() {
        return data;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public boolean isOk() {
        return ok;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }
}
