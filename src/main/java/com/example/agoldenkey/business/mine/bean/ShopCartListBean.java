/*
 * Cart rows carry an id, goods id, name, image, SKU text, price and quantity plus an is_selected
 * flag, and unlike most beans here they have setters for quantity and selection, so a screen edits
 * the rows in place.
 */
package com.example.agoldenkey.business.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's cart (payload of BaseResponseBean).
 */
public class ShopCartListBean {

    public List<CartListBean> cart_list;

    public List<CartListBean> getCart_list() {
        return cart_list;
    }

    /**
     * Serializable, so a row can be written with Java serialization; its fields are all primitives
     * or strings.
     */
    public static class CartListBean implements Serializable {

        public int id;
        public int goods_id;
        public String name;
        public String image;
        public String sku_field;
        public String sku_price;
        public int qty;
        /**
         * false by default, so every row starts unselected unless something assigns it.
         */
        public boolean is_selected;

        public int getId() {
            return id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getSku_field() {
            return sku_field;
        }

        public String getSku_price() {
            return sku_price;
        }

        public int getQty() {
            return qty;
        }

        public boolean isIs_selected() {
            return is_selected;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public void setIs_selected(boolean is_selected) {
            this.is_selected = is_selected;
        }
    }
}
