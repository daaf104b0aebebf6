/*
 * Wraps one order-like record together with a numeric code and a message. It declares its own
 * code, msg and data fields rather than inheriting them from BaseResponseBean as
 * MyTeamMemberDetaiListBean and PointGoodsList do. The outer class and the nested DataBean are
 * plain holders: every field is public, and its getter or setter reads or writes it directly, with
 * no checks, defaults or copies. Several DataBean fields are typed Object, so whatever value is
 * assigned to them is returned unchanged, and callers must test its runtime type before using it.
 */
package com.example.agoldenkey.business.mine.bean;

public class OkOrNoBean {

    /**
     * A single DataBean, not a list. It is null until set, so readers of getData must handle null
     * before reaching any nested field.
     */
    public DataBean data;
    public String msg;
    /**
     * code is an int and reads 0 when never assigned; nothing in this class interprets its value.
     */
    public int code;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Amounts are split across types: total_payment is a String, while total_amount,
     * total_discount, bonus and freight_amount are Object. Comparing or summing them therefore
     * needs a separate conversion step in the caller for each one.
     */
    public static class DataBean {

        public int id;
        public int user_id;
        public String name;
        public String goods_image;
        public String total_payment;
        public int qty;
        public String user_name;
        /**
         * user_mobile is Object, so a number or a string assigned here comes back with the same
         * runtime type. Calling toString on it throws when it is null.
         */
        public Object user_mobile;
        public String user_area;
        public String user_address;
        public String order_no;
        public Object total_amount;
        public Object total_discount;
        public Object bonus;
        public Object freight_amount;
        /**
         * status and status_text are independent strings. Setting one never updates the other, so
         * a caller that changes status must also set status_text if both are shown.
         */
        public String status;
        public String status_text;
        public Object pay_type;
        public String pay_time;
        public Object express_company;
        public Object express_no;
        public Object is_refund;
        public Object is_after_sale;
        /**
         * is_del is an int and reads 0 when unset, whereas is_refund and is_after_sale are Object
         * and read null when unset.
         */
        public int is_del;
        public String create_time;
        public String update_time;
        /**
         * md5 is stored as plain text; this class does no hashing or checking.
         */
        public String md5;
        public String remark;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public int getQty() {
            return qty;
        }

        public String getUser_name() {
            return user_name;
        }

        public Object getUser_mobile() {
            return user_mobile;
        }

        public String getUser_area() {
            return user_area;
        }

        public String getUser_address() {
            return user_address;
        }

        public String getOrder_no() {
            return order_no;
        }

        public Object getTotal_amount() {
            return total_amount;
        }

        public Object getTotal_discount() {
            return total_discount;
        }

        /**
         * Returns the String amount exactly as stored; no formatting or parsing happens here.
         */
        public String getTotal_payment() {
            return total_payment;
        }

        public Object getBonus() {
            return bonus;
        }

        public Object getFreight_amount() {
            return freight_amount;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public Object getPay_type() {
            return pay_type;
        }

        public String getPay_time() {
            return pay_time;
        }

        public Object getExpress_company() {
            return express_company;
        }

        public Object getExpress_no() {
            return express_no;
        }

        public Object getIs_refund() {
            return is_refund;
        }

        public Object getIs_after_sale() {
            return is_after_sale;
        }

        public int getIs_del() {
            return is_del;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getMd5() {
            return md5;
        }

        public String getRemark() {
            return remark;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }


        public void setQty(int qty) {
            this.qty = qty;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setUser_mobile(Object user_mobile) {
            this.user_mobile = user_mobile;
        }

        public void setUser_area(String user_area) {
            this.user_area = user_area;
        }

        public void setUser_address(String user_address) {
            this.user_address = user_address;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        /**
         * Accepts any Object, so an Integer, a Double or a String can each be stored and later
         * returned as that same type.
         */
        public void setTotal_amount(Object total_amount) {
            this.total_amount = total_amount;
        }

        public void setTotal_discount(Object total_discount) {
            this.total_discount = total_discount;
        }

        public void setTotal_payment(String total_payment) {
            this.total_payment = total_payment;
        }

        public void setBonus(Object bonus) {
            this.bonus = bonus;
        }

        public void setFreight_amount(Object freight_amount) {
            this.freight_amount = freight_amount;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public void setPay_type(Object pay_type) {
            this.pay_type = pay_type;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public void setExpress_company(Object express_company) {
            this.express_company = express_company;
        }

        public void setExpress_no(Object express_no) {
            this.express_no = express_no;
        }

        public void setIs_refund(Object is_refund) {
            this.is_refund = is_refund;
        }

        public void setIs_after_sale(Object is_after_sale) {
            this.is_after_sale = is_after_sale;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
