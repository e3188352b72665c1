/*
 * Runtime exception that carries a numeric error code alongside its message; the response
 * converter throws it when a body reports an invalid status.
 */
package com.lantezo.cb.net;

public class ApiException extends RuntimeException {

    private int mErrorCode;

    public ApiException(int errorCode, String msg) {
        super(msg);
        this.mErrorCode = errorCode;
    }

    public int getmErrorCode() {
        return mErrorCode;
    }

    public boolean isTokenExpried() {
        return true;
    }
}
