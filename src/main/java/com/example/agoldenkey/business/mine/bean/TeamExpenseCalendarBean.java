/*
 * Each list entry is an order with a pay time, total quantity, total payment and a nested list of
 * line items, each giving goods name, image, overview, payment, quantity and SKU field name.
 * Nothing here checks that the lines add up to the totals.
 */
package com.example.agoldenkey.business.mine.bean;

import java.util.List;

/**
 * One page of a customer's shop orders (payload of BaseResponseBean).
 */
public class TeamExpenseCalendarBean {

    /**
     * count has its own getter and is never compared with the list size.
     */
    public int count;
    public List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public String pay_time;
        public int total_qty;
        /**
         * total_payment and each line's payment are strings, while quantities are ints, so summing
         * money needs parsing first.
         */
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
        }
    }
}
