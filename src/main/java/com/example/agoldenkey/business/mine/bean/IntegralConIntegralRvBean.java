/*
 * Holds a count and one page of points orders. Each order has its number, status and status text,
 * creation time, money and point totals, and its goods lines. InTegralOrderIndoBean reuses the
 * goods-line type.
 */
package com.example.agoldenkey.business.mine.bean;

import java.util.List;

/**
 * One page of the user's points-mall orders (payload of BaseResponseBean).
 */
public class IntegralConIntegralRvBean {

    /**
     * count is a separate server value; it is not derived from the size of order_list here.
     */
    public int count;
    public List<OrderListBean> order_list;

    public int getCount() {
        return count;
    }

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public static class OrderListBean {

        public String order_no;
        public String status;
        public String status_text;
        public String create_time;
        public String total_payment;
        public int total_point;
        public List<OrderDetailBean> order_detail;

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

        public String getTotal_payment() {
            return total_payment;
        }

        public int getTotal_point() {
            return total_point;
        }

        public List<OrderDetailBean> getOrder_detail() {
            return order_detail;
        }

        /**
         * Shared with InTegralOrderIndoBean, so its fields must fit the goods rows of both
         * responses.
         */
        public static class OrderDetailBean {

            public String goods_name;
            public String goods_image;
            public String overview;
            /**
             * payment and point are per-line strings, while the order carries an int total_point,
             * so summing the lines needs parsing first.
             */
            public String payment;
            public String point;
            public int qty;
            /**
             * sku_field_name is a display string; the line keeps no SKU id.
             */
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

            public String getPoint() {
                return point;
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
