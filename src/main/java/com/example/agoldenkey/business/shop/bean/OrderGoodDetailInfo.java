/*
 * Holds one order and its lines: order-level fields cover the buyer, amounts, delivery,
 * timestamps, flags and refund data, and order_detail lists OrderDetailBean entries that each
 * repeat order_id and order_no alongside a goods id, sku strings, qty and amounts. Both classes
 * implement Serializable, so an instance can be written whole through Java serialization,
 * including every line in order_detail. All state sits in public fields that the getters and
 * setters read and write directly, with no checks or derived values.
 */
package com.example.agoldenkey.business.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java derives one from the class shape, so adding, removing or
 * retyping a member changes it and older serialized copies of this class stop deserializing.
 */
public class OrderGoodDetailInfo implements Serializable{

    public int user_id;
    /**
     * status and status_text are separate Strings; nothing here maps one to the other or keeps
     * them in step.
     */
    public String status;
    public String user_name;
    /**
     * user_mobile, user_address and user_area are free-form Strings with no format check here.
     */
    public String user_mobile;
    public String user_address;
    public String user_area;
    public int id;
    public String order_no;
    /**
     * Money values such as bonus, freight_amount, total_amount, total_payment and total_discount
     * are Strings, so no relation among them is computed or checked here; any sum needs each value
     * parsed first.
     */
    public String bonus;
    public String freight_amount;
    public String total_amount;
    public String remark;
    public String total_payment;
    public String total_discount;
    /**
     * Times such as pay_time, update_time, create_time and refund_time are kept as Strings, so
     * ordering or comparing them needs parsing, which this class does not do.
     */
    public String pay_time;
    public String update_time;
    public String status_text;
    /**
     * md5 is stored as given; nothing here computes or verifies it.
     */
    public String md5;
    /**
     * total_qty is an int set independently of the qty values in order_detail; nothing sums the
     * lines into it.
     */
    public int total_qty;
    /**
     * express_no and express_company are set separately and, like every reference field here, stay
     * null until filled.
     */
    public String express_no;
    public String express_company;
    public String create_time;
    /**
     * is_del, is_preview, is_after_sale and is_refund are ints rather than booleans, so any value
     * is accepted, not only 0 and 1.
     */
    public int is_del;
    public String name;
    /**
     * goods_image at order level is its own field, not read from the first line in order_detail.
     */
    public String goods_image;
    /**
     * agent_id and pay_type are typed Object, so readers must check the runtime type; for
     * serialization to succeed, whatever is stored in them must itself be Serializable.
     */
    public Object agent_id;
    public int is_preview;
    public int is_after_sale;
    /**
     * Refund fields are independent Strings; none is cleared or filled when is_refund or
     * refund_status_text changes.
     */
    public String refund_image;
    public String refund_desc;
    public String refund_reply;
    public String refund_reply_image;
    public String refund_amount;
    public String refund_time;
    public String refund_status_text;
    public Object pay_type;
    public int is_refund;
    /**
     * For serialization the list implementation held here must also be Serializable, as must each
     * element, which OrderDetailBean is.
     */
    public List<OrderDetailBean> order_detail;

    /**
     * Returns the stored reference as is, with no cast or conversion.
     */
    public Object getAgent_id() {
        return agent_id;
    }

    public String getBonus() {
        return bonus;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getExpress_company() {
        return express_company;
    }

    public String getExpress_no() {
        return express_no;
    }

    public String getFreight_amount() {
        return freight_amount;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public int getId() {
        return id;
    }

    public int getIs_after_sale() {
        return is_after_sale;
    }

    public int getIs_del() {
        return is_del;
    }

    public int getIs_preview() {
        return is_preview;
    }

    public int getIs_refund() {
        return is_refund;
    }

    public String getMd5() {
        return md5;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the live list, not a copy, so edits through it change this order; it is null until
     * set.
     */
    public List<OrderDetailBean> getOrder_detail() {
        return order_detail;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getPay_time() {
        return pay_time;
    }

    public Object getPay_type() {
        return pay_type;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public String getRefund_desc() {
        return refund_desc;
    }

    public String getRefund_image() {
        return refund_image;
    }

    public String getRefund_reply() {
        return refund_reply;
    }

    public String getRefund_reply_image() {
        return refund_reply_image;
    }

    public String getRefund_status_text() {
        return refund_status_text;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getTotal_discount() {
        return total_discount;
    }

    public String getTotal_payment() {
        return total_payment;
    }

    public int getTotal_qty() {
        return total_qty;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUser_address() {
        return user_address;
    }

    public String getUser_area() {
        return user_area;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAgent_id(Object agent_id) {
        this.agent_id = agent_id;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setExpress_company(String express_company) {
        this.express_company = express_company;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
    }

    public void setFreight_amount(String freight_amount) {
        this.freight_amount = freight_amount;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_after_sale(int is_after_sale) {
        this.is_after_sale = is_after_sale;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public void setIs_preview(int is_preview) {
        this.is_preview = is_preview;
    }

    public void setIs_refund(int is_refund) {
        this.is_refund = is_refund;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_detail(List<OrderDetailBean> order_detail) {
        this.order_detail = order_detail;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setPay_type(Object pay_type) {
        this.pay_type = pay_type;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public void setRefund_desc(String refund_desc) {
        this.refund_desc = refund_desc;
    }

    public void setRefund_image(String refund_image) {
        this.refund_image = refund_image;
    }

    public void setRefund_reply(String refund_reply) {
        this.refund_reply = refund_reply;
    }

    public void setRefund_reply_image(String refund_reply_image) {
        this.refund_reply_image = refund_reply_image;
    }

    public void setRefund_status_text(String refund_status_text) {
        this.refund_status_text = refund_status_text;
    }

    public void setRefund_time(String refund_time) {
        this.refund_time = refund_time;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setTotal_discount(String total_discount) {
        this.total_discount = total_discount;
    }

    public void setTotal_payment(String total_payment) {
        this.total_payment = total_payment;
    }

    public void setTotal_qty(int total_qty) {
        this.total_qty = total_qty;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public void setUser_area(String user_area) {
        this.user_area = user_area;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * One line of an order; as a static nested class it is created without an outer instance, and
     * being Serializable on its own, a line can be serialized apart from its order.
     */
    public static class OrderDetailBean implements Serializable{

        public int id;
        /**
         * order_id and order_no repeat the parent's id and order_no, but nothing here links them,
         * so a line can hold values that differ from the order that lists it.
         */
        public int order_id;
        public String order_no;
        /**
         * goods_id, goods_name and goods_image are held on each line as plain values; this class
         * does not look them up.
         */
        public int goods_id;
        public String goods_name;
        public String goods_image;
        public String overview;
        public String sku_field;
        public String sku_field_name;
        /**
         * qty is an int with no range check here, so zero or negative counts are stored as given.
         */
        public int qty;
        /**
         * price, discount and point are Object while payment and bonus_rate are String, so the
         * line's amounts come in mixed types and must be checked before use.
         */
        public Object price;
        public String bonus_rate;
        public String payment;
        public Object discount;
        public Object point;
        /**
         * is_bonus is an int flag kept apart from bonus_rate; nothing here reads one to set the
         * other.
         */
        public int is_bonus;

        public String getBonus_rate() {
            return bonus_rate;
        }

        public Object getDiscount() {
            return discount;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getId() {
            return id;
        }

        public int getIs_bonus() {
            return is_bonus;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getOverview() {
            return overview;
        }

        public String getPayment() {
            return payment;
        }

        public Object getPoint() {
            return point;
        }

        public Object getPrice() {
            return price;
        }

        public int getQty() {
            return qty;
        }

        public String getSku_field() {
            return sku_field;
        }

        public String getSku_field_name() {
            return sku_field_name;
        }

        public void setBonus_rate(String bonus_rate) {
            this.bonus_rate = bonus_rate;
        }

        public void setDiscount(Object discount) {
            this.discount = discount;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_bonus(int is_bonus) {
            this.is_bonus = is_bonus;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setOverview(String overview) {
            this.overview = overview;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public void setPoint(Object point) {
            this.point = point;
        }

        public void setPrice(Object price) {
            this.price = price;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public void setSku_field(String sku_field) {
            this.sku_field = sku_field;
        }

        public void setSku_field_name(String sku_field_name) {
            this.sku_field_name = sku_field_name;
        }
    }
}
