/*
 * Holds a status code and message, with no further data fields.
 */
package com.example.agoldenkey.business.mine.bean;

public class SubmitAngleBean {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
