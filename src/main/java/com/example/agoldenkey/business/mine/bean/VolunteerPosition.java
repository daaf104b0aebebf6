/*
 * Holds a server reply with no logic: code and msg describe the result, and data carries a details
 * text and a phone number as a string; each getter returns its public field unchanged.
 */
package com.example.agoldenkey.business.mine.bean;

public class VolunteerPosition {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String details;
        public String phone;

        public String getDetails() {
            return details;
        }

        public String getPhone() {
            return phone;
        }
    }
}
