/*
 * Holds the same sign-in fields as SignlogBean but flat: days, today_is_sign, btn_label, sign_desc
 * and sign_log all sit in one DataBean under the code and message. The two classes are separate
 * types, so data read into one must be copied field by field to use it as the other.
 */
package com.example.agoldenkey.business.home.bean;

import java.util.List;

public class SinginLogBean {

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

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * days is not derived from sign_log; both are stored as given.
         */
        public int days;
        public boolean today_is_sign;
        public String btn_label;
        public String sign_desc;
        /**
         * Stored by reference: a null list stays null, and getSign_log returns it as is.
         */
        public List<String> sign_log;

        public int getDays() {
            return days;
        }

        public boolean isToday_is_sign() {
            return today_is_sign;
        }

        public String getBtn_label() {
            return btn_label;
        }

        public String getSign_desc() {
            return sign_desc;
        }

        public List<String> getSign_log() {
            return sign_log;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setToday_is_sign(boolean today_is_sign) {
            this.today_is_sign = today_is_sign;
        }

        public void setBtn_label(String btn_label) {
            this.btn_label = btn_label;
        }

        public void setSign_desc(String sign_desc) {
            this.sign_desc = sign_desc;
        }

        public void setSign_log(List<String> sign_log) {
            this.sign_log = sign_log;
        }
    }
}
