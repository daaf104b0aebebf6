/*
 * Response of a points order request: code, msg, and data with the order number, a payment total,
 * an integer point total and a freight amount.
 */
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

    public static class DataBean {

        public String order_no;
        public String total_payment;
        /**
         * Money amounts stay strings, shown as the server formatted them; only total_point is
         * numeric.
         */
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
    }
}
