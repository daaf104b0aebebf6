/*
 * Response body that keeps only a result code and its message text.
 */
package com.example.agoldenkey.business.mine.bean;

public class ApplyOrderrefundBean {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
