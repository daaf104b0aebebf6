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

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public int need_pay;
        public String pay_title;
        public String pay_amount;
        public String pay_desc;
        public String pay_account;

        public int getNeed_pay() {
            return need_pay;
        }

        public void setNeed_pay(int need_pay) {
            this.need_pay = need_pay;
        }

        public String getPay_title() {
            return pay_title;
        }

        public void setPay_title(String pay_title) {
            this.pay_title = pay_title;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getPay_desc() {
            return pay_desc;
        }

        public void setPay_desc(String pay_desc) {
            this.pay_desc = pay_desc;
        }

        public String getPay_account() {
            return pay_account;
        }

        public void setPay_account(String pay_account) {
            this.pay_account = pay_account;
        }
    }
}
