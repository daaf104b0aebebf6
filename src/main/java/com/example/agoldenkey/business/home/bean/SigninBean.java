package com.example.agoldenkey.business.home.bean;

/**
 * Response of the daily sign-in: points earned and the date signed ("yyyy-MM-dd").
 */
public class SigninBean {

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

        /**
         * This is an int, so a missing point value reads as 0, the same as a sign-in worth no
         * points.
         */
        public int point;
        public String sign_date;

        public int getPoint() {
            return point;
        }

        public String getSign_date() {
            return sign_date;
        }
    }
}
