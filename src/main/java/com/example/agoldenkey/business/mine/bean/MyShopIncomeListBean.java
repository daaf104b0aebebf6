/*
 * Holds a response with an int sum and a list of order-like entries, on top of BaseResponseBean.
 * Each entry is a flat record of ids, int flags, several money-named String fields, text fields
 * and a few Object fields. Data goes in and out through public fields or accessors that only
 * return or assign. Nothing here derives sum from the entries or checks any field against another.
 */
package com.example.agoldenkey.business.mine.bean;

import com.example.agoldenkey.base.BaseResponseBean;

import java.util.List;

public class MyShopIncomeListBean extends BaseResponseBean {

    /**
     * sum is an int while the per-entry money-named fields are Strings. No code here computes sum
     * from list, so the two are not kept consistent.
     */
    public int sum;
    /**
     * Null until assigned. Callers that iterate it must handle null separately from an empty list.
     */
    public List<ListBean> list;

    /**
     * Returns the stored list itself, so changes made through the result alter this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public int getSum() {
        return sum;
    }

    /**
     * Stores the caller's list without copying it, and null clears the field.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    /**
     * One entry of the list. It is static nested, so it needs no outer instance and holds no link
     * back to one.
     */
    public static class ListBean {

        public int agent_id;
        /**
         * bonus, freight_amount, total_amount, total_discount and total_payment are all Strings.
         * Nothing here checks that they parse as numbers or that total_payment relates to the
         * others.
         */
        public String bonus;
        public String create_time;
        public String express_company;
        public String express_no;
        public String freight_amount;
        public String goods_image;
        public int id;
        /**
         * is_after_sale and is_del are ints with no allowed values fixed here, and an unset one
         * reads as 0.
         */
        public int is_after_sale;
        public int is_del;
        /**
         * Typed Object, unlike the int flags beside it, as are pay_type and refund_image. Each can
         * hold any type, so check it before casting.
         */
        public Object is_refund;
        /**
         * Stored and returned as given; this class neither computes nor checks it.
         */
        public String md5;
        public String name;
        public String order_no;
        public String pay_time;
        public Object pay_type;
        public String refund_desc;
        public Object refund_image;
        public String remark;
        /**
         * status is a String rather than an int, and status_text is set separately, so the two can
         * disagree.
         */
        public String status;
        public String status_text;
        public String total_amount;
        public String total_discount;
        public String total_payment;
        /**
         * The only quantity held as an int here; it is not checked against any other field.
         */
        public int total_qty;
        public String update_time;
        public String user_address;
        public String user_area;
        public int user_id;
        public String user_mobile;
        public String user_name;

        public int getAgent_id() {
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

        /**
         * Returns the Object as stored, with no conversion to a flag or number.
         */
        public Object getIs_refund() {
            return is_refund;
        }

        public String getMd5() {
            return md5;
        }

        public String getName() {
            return name;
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

        public String getRefund_desc() {
            return refund_desc;
        }

        public Object getRefund_image() {
            return refund_image;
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

        public void setAgent_id(int agent_id) {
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

        /**
         * Accepts any Object, and getIs_refund returns it unchanged.
         */
        public void setIs_refund(Object is_refund) {
            this.is_refund = is_refund;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setName(String name) {
            this.name = name;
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

        public void setRefund_desc(String refund_desc) {
            this.refund_desc = refund_desc;
        }

        public void setRefund_image(Object refund_image) {
            this.refund_image = refund_image;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Replaces status only; status_text keeps its old value unless it is set too.
         */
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
    }
}
