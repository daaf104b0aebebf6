/*
 * Builds a request object from a token and a list of GoodsListBean items, each made of a goods_id,
 * a sku_field string and a qty. Both classes take their values through a constructor and expose
 * them as public fields with plain getters and setters.
 */
package com.example.agoldenkey.business.mine.bean;

import java.util.List;

public class UpDataShopCartRequestBean {

    public String token;
    public List<GoodsListBean> goods_list;

    /**
     * Stores the given list reference without copying it or checking for null. Later edits to the
     * caller's list show up in this request.
     */
    public UpDataShopCartRequestBean(String token, List<GoodsListBean> goods_list) {
        this.token = token;
        this.goods_list = goods_list;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public String getToken() {
        return token;
    }


    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static class GoodsListBean {

        public int goods_id;
        public String sku_field;
        public int qty;

        /**
         * Each value is stored as given, so a zero or negative qty and a null sku_field are not
         * rejected here.
         */
        public GoodsListBean(int goods_id, String sku_field, int qty) {
            this.goods_id = goods_id;
            this.sku_field = sku_field;
            this.qty = qty;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getQty() {
            return qty;
        }

        public String getSku_field() {
            return sku_field;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public void setSku_field(String sku_field) {
            this.sku_field = sku_field;
        }
    }
}
