package com.lorravo.yuki.api;

/**
 * A reply with ok=false: the message is the server's errormsg, the code its errorcode. Unchecked,
 * since it is thrown inside Rx functions.
 */
public class ApiException extends RuntimeException {
    private final String errorCode;

    /**
     * The server's errormsg becomes the exception message, and its errorcode is kept as text.
     */
    public ApiException(String message, String errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
