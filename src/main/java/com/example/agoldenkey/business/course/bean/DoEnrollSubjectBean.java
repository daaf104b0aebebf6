/*
 * Reports the result of enrolling in subjects, in its own {code, msg, data} envelope. need_pay is
 * an int, while every pay field is a string. The pay fields describe the payment to be made.
 */
package com.example.agoldenkey.business.course.bean;

/**
 * Response of enrolling in subjects; when need_pay is 1, data says what has to be paid.
 */
public class DoEnrollSubjectBean {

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

        public int need_pay;
        public String pay_title;
        /**
         * The amount stays as text and is not parsed here, so any arithmetic on it needs its own
         * conversion.
         */
        public String pay_amount;
        public String pay_desc;
        public String pay_account;

        public int getNeed_pay() {
            return need_pay;
        }

        public String getPay_title() {
            return pay_title;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public String getPay_desc() {
            return pay_desc;
        }

        public String getPay_account() {
            return pay_account;
        }
    }
}
