package com.example.agoldenkey.business.course.bean;

/**
 * Response of the offline payment request: code and msg.
 */
public class OfflinePayBean {

    /**
     * No getters and no data; read code and msg straight from the fields.
     */
    public int code;
    public String msg;
}
