/*
 * Holds a status code and message, but only the code has a getter.
 */
package com.example.agoldenkey.business.mine.bean;

/**
 * Response of mark_is_read (MessageActivity).
 */
public class MarkisReadBean {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }
}
