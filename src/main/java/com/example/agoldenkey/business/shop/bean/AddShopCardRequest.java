/*
 * Pairs a token string with one goods item holding an int goods_id, a sku_field string and an int
 * qty. Both values are set through the constructors and can then be read or changed through the
 * public fields or the getters and setters, which touch the same state.
 */
package com.example.agoldenkey.business.shop.bean;

public class AddShopCardRequest {

    public GoodsItemBean goods_item;
    public String token;

    /**
     * As the only declared constructor, it leaves the class with no no-argument constructor, so
     * both values must be supplied up front; either may be null.
     */
    public AddShopCardRequest(String token, GoodsItemBean goods_item) {
        this.token = token;
        this.goods_item = goods_item;
    }

    public GoodsItemBean getGoods_item() {
        return goods_item;
    }

    public String getToken() {
        return token;
    }

    public void setGoods_item(GoodsItemBean goods_item) {
        this.goods_item = goods_item;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static class GoodsItemBean {
        public int goods_id;
        public String sku_field;
        public int qty;

        public GoodsItemBean(int goods_id, String sku_field, int qty) {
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
