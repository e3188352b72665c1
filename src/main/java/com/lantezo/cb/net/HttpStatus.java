/*
 * Holds the code and msg that Gson reads from a reply envelope.
 */
package com.lantezo.cb.net;

/**
 * The status part of every reply envelope ({"code": .., "msg": .., "data": ..}), read before the
 * reply is parsed into its own bean. Code 200 means success; any other code is an error whose msg
 * is shown to the user.
 */
public class HttpStatus {

    public static final int CODE_SUCCESS = 200;

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    /**
     * Any code but 200 counts as invalid, including 0 when a reply carries no code field.
     */
    public boolean isCodeInvalid() {
        return code != CODE_SUCCESS;
    }
}
