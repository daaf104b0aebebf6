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

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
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

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getSku_id() {
            return sku_id;
        }

        public int getQty() {
            return qty;
        }

        public String getCreate_time() {
            return create_time;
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

        public String getUpdate_time() {
            return update_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setSku_field(String sku_field) {
            this.sku_field = sku_field;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setSku_price(String sku_price) {
            this.sku_price = sku_price;
        }

        public void setSku_point(String sku_point) {
            this.sku_point = sku_point;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
