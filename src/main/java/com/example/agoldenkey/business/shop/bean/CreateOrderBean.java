package com.example.agoldenkey.business.shop.bean;

/**
 * Response of create_order: the order number and the totals the server computed.
 */
public class CreateOrderBean {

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

        public String order_no;
        public String total_payment;
        public String freight_amount;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getTotal_payment() {
            return total_payment;
        }

        public void setTotal_payment(String total_payment) {
            this.total_payment = total_payment;
        }

        public String getFreight_amount() {
            return freight_amount;
        }

        public void setFreight_amount(String freight_amount) {
            this.freight_amount = freight_amount;
        }
    }
}
