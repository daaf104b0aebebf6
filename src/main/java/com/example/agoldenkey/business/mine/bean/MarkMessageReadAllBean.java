/*
 * Holds just a status code and a message, read through two getters, with no payload beyond them.
 */
package com.example.agoldenkey.business.mine.bean;

/**
 * Response of mark_message_read_all (MessageActivity).
 */
public class MarkMessageReadAllBean {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
