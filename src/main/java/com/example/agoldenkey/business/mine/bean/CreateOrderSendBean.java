/*
 * Request body for placing a goods order. It carries the token, the pay flag, the receiver's name,
 * mobile, area and address, a remark, and the goods lines; each line names a goods id, a SKU
 * string and a quantity. The only constructor takes every field in declaration order.
 */
package com.example.agoldenkey.business.mine.bean;

import java.util.List;

/**
 * Request body of create_order; is_pay 1 only previews totals and freight, 0 places the order.
 */
public class CreateOrderSendBean {

    /**
     * Unlike ImmediatelyBean, which has the same other fields, this body also carries the token.
     */
    public String token;
    public int is_pay;
    public String user_name;
    public String user_mobile;
    public String user_area;
    public String user_address;
    public String remark;
    public List<GoodsListBean> goods_list;

    public CreateOrderSendBean(String token, int is_pay, String user_name, String user_mobile,
            String user_area, String user_address, String remark, List<GoodsListBean> goods_list) {
        this.token = token;
        this.is_pay = is_pay;
        this.user_name = user_name;
        this.user_mobile = user_mobile;
        this.user_area = user_area;
        this.user_address = user_address;
        this.remark = remark;
        this.goods_list = goods_list;
    }

    public static class GoodsListBean {

        public int goods_id;
        public String sku_field;
        /**
         * qty is stored as given, with no range check.
         */
        public int qty;

        public GoodsListBean(int goods_id, String sku_field, int qty) {
            this.goods_id = goods_id;
            this.sku_field = sku_field;
            this.qty = qty;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getSku_field() {
            return sku_field;
        }

        public int getQty() {
            return qty;
        }
    }
}
