/*
 * Response of a settings request, read for two document URLs (the user agreement and the salon
 * policy) alongside code and msg.
 */
package com.example.agoldenkey.business.mine.bean;

public class CommonBean {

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

        public String user_agreement_url;
        public String salon_policy_url;

        public String getUser_agreement_url() {
            return user_agreement_url;
        }

        public String getSalon_policy_url() {
            return salon_policy_url;
        }
    }
}
