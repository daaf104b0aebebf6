package com.example.agoldenkey.business.mine.bean;

import java.util.List;

/**
 * Request body of create_point_order; is_pay 1 only previews totals and freight, 0 places the
 * order.
 */
public class ImmediatelyBean {

    public int is_pay;
    public String user_name;
    public String user_mobile;
    public String user_area;
    public String user_address;
    public String remark;
    public List<GoodsListBean> goods_list;

    public ImmediatelyBean(int is_pay, String user_name, String user_mobile, String user_area,
            String user_address, String remark, List<GoodsListBean> goods_list) {
        this.is_pay = is_pay;
        this.user_name = user_name;
        this.user_mobile = user_mobile;
        this.user_area = user_area;
        this.user_address = user_address;
        this.remark = remark;
        this.goods_list = goods_list;
    }

    public int getIs_pay() {
        return is_pay;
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

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public void setUser_area(String user_area) {
        this.user_area = user_area;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public static class GoodsListBean {

        public int goods_id;
        public String sku_field;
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

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setSku_field(String sku_field) {
            this.sku_field = sku_field;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }
    }
}
