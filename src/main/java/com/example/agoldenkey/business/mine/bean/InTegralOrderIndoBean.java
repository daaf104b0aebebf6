/*
 * Wraps code, msg and one order's data. The data holds the order number, status and status text,
 * creation time, receiver details, remark, freight, money, point and quantity totals, and the
 * express company and number. The goods lines reuse IntegralConIntegralRvBean's OrderDetailBean,
 * so a change to that class changes how both this detail and the order list are parsed.
 */
package com.example.agoldenkey.business.mine.bean;

import java.util.List;

/**
 * Response of my_point_order_detail: one points order, read by IntegralOrderInfoActivity. Its goods
 * rows have the same fields as the rows of the points order list.
 */
public class InTegralOrderIndoBean {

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
        /**
         * status and status_text both come from the server; nothing here derives one from the
         * other.
         */
        public String status;
        public String status_text;
        public String create_time;
        public String user_name;
        public String user_mobile;
        public String user_area;
        public String user_address;
        public String remark;
        public String freight_amount;
        public String total_payment;
        public int total_point;
        /**
         * total_qty comes from the server rather than being summed from order_detail, and the two
         * are not checked against each other.
         */
        public int total_qty;
        public String express_company;
        public String express_no;
        /**
         * Typed with the list screen's nested row class, so one row mapping serves both responses.
         */
        public List<IntegralConIntegralRvBean.OrderListBean.OrderDetailBean> order_detail;

        public String getOrder_no() {
            return order_no;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public String getUser_area() {
            return user_area;
        }

        public String getUser_address() {
            return user_address;
        }

        public String getRemark() {
            return remark;
        }

        public String getFreight_amount() {
            return freight_amount;
        }

        public String getTotal_payment() {
            return total_payment;
        }

        public int getTotal_point() {
            return total_point;
        }

        public int getTotal_qty() {
            return total_qty;
        }

        public String getExpress_company() {
            return express_company;
        }

        public String getExpress_no() {
            return express_no;
        }

        public List<IntegralConIntegralRvBean.OrderListBean.OrderDetailBean> getOrder_detail() {
            return order_detail;
        }
    }
}
