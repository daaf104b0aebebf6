/*
 * Holds a counted list of records: an int count plus a list of DataListBean entries, each a flat
 * set of public fields with matching getters and setters. The outer class extends BaseResponseBean
 * and adds only these two fields. Every accessor reads or assigns its field directly, with no
 * checks, copies or conversions. So the public fields and the accessors are interchangeable, and a
 * value written through one is seen through the other.
 */
package com.example.agoldenkey.business.mine.bean;

import com.example.agoldenkey.base.BaseResponseBean;

import java.util.List;

/**
 * Nothing ties count to the size of data_list, because each is set on its own. count can differ
 * from the number of entries, and data_list stays null until it is assigned.
 */
public class TxRecordBean extends BaseResponseBean {


    public int count;
    public List<DataListBean> data_list;

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this bean's entries.
     */
    public List<DataListBean> getData_list() {
        return data_list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData_list(List<DataListBean> data_list) {
        this.data_list = data_list;
    }

    /**
     * One entry of data_list. It has no constructor, so int fields start at 0 and reference fields
     * start at null until assigned.
     */
    public static class DataListBean {

        public int id;
        /**
         * is_pass is a raw int kept next to the String is_pass_text, and neither is derived from
         * the other. Setting one leaves the other unchanged, so an edit to one must update both.
         */
        public int is_pass;
        public int user_id;
        public String type;
        public String name;
        public String bank_card_no;
        public String bank_name;
        public String alipay_account;
        public String alipay_name;
        public String bank_account;
        public String create_time;
        /**
         * The fields typed as Object accept a value of any type, or null. Callers must check the
         * runtime type before casting, or the cast throws ClassCastException.
         */
        public Object account_type;
        public Object wechat_image;
        public Object update_time;
        public Object is_del;
        public Object user_name;
        public String is_pass_text;
        /**
         * amount is a String, not a number. Any arithmetic needs the caller to parse it first, and
         * that parse fails on null or on non-numeric text.
         */
        public String amount;

        public void setAccount_type(Object account_type) {
            this.account_type = account_type;
        }

        public Object getAccount_type() {
            return account_type;
        }

        public String getAlipay_account() {
            return alipay_account;
        }

        public String getAlipay_name() {
            return alipay_name;
        }

        public String getAmount() {
            return amount;
        }

        public String getBank_account() {
            return bank_account;
        }

        public String getBank_card_no() {
            return bank_card_no;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        public Object getIs_del() {
            return is_del;
        }

        public int getIs_pass() {
            return is_pass;
        }

        public String getIs_pass_text() {
            return is_pass_text;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public Object getUpdate_time() {
            return update_time;
        }

        public int getUser_id() {
            return user_id;
        }

        public Object getUser_name() {
            return user_name;
        }

        public Object getWechat_image() {
            return wechat_image;
        }

        public void setAlipay_account(String alipay_account) {
            this.alipay_account = alipay_account;
        }

        public void setAlipay_name(String alipay_name) {
            this.alipay_name = alipay_name;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBank_account(String bank_account) {
            this.bank_account = bank_account;
        }

        public void setBank_card_no(String bank_card_no) {
            this.bank_card_no = bank_card_no;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_del(Object is_del) {
            this.is_del = is_del;
        }

        public void setIs_pass(int is_pass) {
            this.is_pass = is_pass;
        }

        public void setIs_pass_text(String is_pass_text) {
            this.is_pass_text = is_pass_text;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdate_time(Object update_time) {
            this.update_time = update_time;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_name(Object user_name) {
            this.user_name = user_name;
        }

        public void setWechat_image(Object wechat_image) {
            this.wechat_image = wechat_image;
        }
    }
}
