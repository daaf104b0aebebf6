/*
 * Holds a list of rows, each with ids, quantity, SKU text, image, price, point value, name and
 * timestamps. Rows can be built by either of two constructors, one that leaves sku_point unset and
 * one that fills it.
 */
package com.example.agoldenkey.business.mine.bean;

import java.util.List;

/**
 * Cart rows picked for checkout (payload of BaseResponseBean); sku_point is null for goods bought
 * with money only.
 */
public class ShopCartGoodsListBean {

    public List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public static class GoodsListBean {

        public int id;
        public int user_id;
        public int goods_id;
        public int sku_id;
        public int qty;
        public String create_time;
        public String sku_field;
        public String image;
        public String sku_price;
        public String sku_point;
        public String name;
        public String update_time;

        /**
         * Eleven-argument form for money-only goods: sku_point is not assigned and stays null,
         * while every other field is copied in the order given.
         */
        public GoodsListBean(int id, int user_id, int goods_id, int sku_id, int qty,
                String create_time, String sku_field, String image, String sku_price, String name,
                String update_time) {
            this.id = id;
            this.user_id = user_id;
            this.goods_id = goods_id;
            this.sku_id = sku_id;
            this.qty = qty;
            this.create_time = create_time;
            this.sku_field = sku_field;
            this.image = image;
            this.sku_price = sku_price;
            this.name = name;
            this.update_time = update_time;
        }

        /**
         * Twelve-argument form that also sets sku_point, placed between sku_price and name; since
         * those are all strings, swapped arguments still compile, so keep the order.
         */
        public GoodsListBean(int id, int user_id, int goods_id, int sku_id, int qty,
                String create_time, String sku_field, String image, String sku_price,
                String sku_point, String name, String update_time) {
            this.id = id;
            this.user_id = user_id;
            this.goods_id = goods_id;
            this.sku_id = sku_id;
            this.qty = qty;
            this.create_time = create_time;
            this.sku_field = sku_field;
            this.image = image;
            this.sku_price = sku_price;
            this.sku_point = sku_point;
            this.name = name;
            this.update_time = update_time;
        }

        /**
         * Only goods_id, qty, sku_field, image, sku_price, sku_point and name have getters; id,
         * user_id, sku_id and the two times are read as public fields.
         */
        public int getGoods_id() {
            return goods_id;
        }

        public int getQty() {
            return qty;
        }

        public String getSku_field() {
            return sku_field;
        }

        public String getImage() {
            return image;
        }

        public String getSku_price() {
            return sku_price;
        }

        public String getSku_point() {
            return sku_point;
        }

        public String getName() {
            return name;
        }
    }
}
