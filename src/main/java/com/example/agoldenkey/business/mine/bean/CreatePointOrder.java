package com.example.agoldenkey.business.mine.bean;

public class CreatePointOrder {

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

        public String order_no;
        public String total_payment;
        public int total_point;
        public String freight_amount;

        public String getOrder_no() {
            return order_no;
        }

        public String getTotal_payment() {
            return total_payment;
        }

        public int getTotal_point() {
            return total_point;
        }

        public String getFreight_amount() {
            return freight_amount;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setTotal_payment(String total_payment) {
            this.total_payment = total_payment;
        }

        public void setTotal_point(int total_point) {
            this.total_point = total_point;
        }

        public void setFreight_amount(String freight_amount) {
            this.freight_amount = freight_amount;
        }
    }
}
