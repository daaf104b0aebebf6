/*
 * Holds sign-in data two levels deep. The top data object (DataBeanX) carries a day count and a
 * list of sign log strings, and its own DataBean carries today's flag, a button label and a
 * description. Reading the flag takes getData().getData().isToday_is_sign(), and each getData call
 * can return null.
 */
package com.example.agoldenkey.business.home.bean;

import java.util.List;

public class SignlogBean {

    public int code;
    public String msg;
    public DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * Defaults to 0 and is not computed from sign_log, so days and sign_log.size() can differ.
         */
        public int days;
        public DataBean data;
        public List<String> sign_log;

        public int getDays() {
            return days;
        }

        public DataBean getData() {
            return data;
        }

        public List<String> getSign_log() {
            return sign_log;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setSign_log(List<String> sign_log) {
            this.sign_log = sign_log;
        }

        public static class DataBean {

            /**
             * Defaults to false when unset, so an absent flag reads the same as an explicit false.
             */
            public boolean today_is_sign;
            public String btn_label;
            public String sign_desc;

            public boolean isToday_is_sign() {
                return today_is_sign;
            }

            public String getBtn_label() {
                return btn_label;
            }

            public String getSign_desc() {
                return sign_desc;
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
        }
    }
}
