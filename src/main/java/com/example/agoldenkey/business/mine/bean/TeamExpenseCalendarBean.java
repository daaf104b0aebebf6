package com.example.agoldenkey.business.mine.bean;

import java.util.List;

/**
 * One page of a customer's shop orders (payload of BaseResponseBean).
 */
public class TeamExpenseCalendarBean {

    public int count;
    public List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        public String pay_time;
        public int total_qty;
        public String total_payment;
        public List<OrderDetailBean> order_detail;

        public String getPay_time() {
            return pay_time;
        }

        public int getTotal_qty() {
            return total_qty;
        }

        public String getTotal_payment() {
            return total_payment;
        }

        public List<OrderDetailBean> getOrder_detail() {
            return order_detail;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public void setTotal_qty(int total_qty) {
            this.total_qty = total_qty;
        }

        public void setTotal_payment(String total_payment) {
            this.total_payment = total_payment;
        }

        public void setOrder_detail(List<OrderDetailBean> order_detail) {
            this.order_detail = order_detail;
        }

        public static class OrderDetailBean {

            public String goods_name;
            public String goods_image;
            public String overview;
            public String payment;
            public int qty;
            public String sku_field_name;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getOverview() {
                return overview;
            }

            public String getPayment() {
                return payment;
            }

            public int getQty() {
                return qty;
            }

            public String getSku_field_name() {
                return sku_field_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public void setOverview(String overview) {
                this.overview = overview;
            }

            public void setPayment(String payment) {
                this.payment = payment;
            }

            public void setQty(int qty) {
                this.qty = qty;
            }

            public void setSku_field_name(String sku_field_name) {
                this.sku_field_name = sku_field_name;
            }
        }
    }
}
