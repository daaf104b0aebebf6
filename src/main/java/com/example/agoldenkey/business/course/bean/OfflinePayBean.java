package com.example.agoldenkey.business.course.bean;

/**
 * Response of the offline payment request: code and msg.
 */
public class OfflinePayBean {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
