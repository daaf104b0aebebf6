/*
 * Holds a response with an int sum and a list of entries on top of BaseResponseBean. Each entry
 * mixes int ids and flags, String text and amount, and several Object fields. Values pass through
 * public fields or accessors that only return or assign. Nothing here ties sum to the entries.
 */
package com.example.agoldenkey.business.mine.bean;

import com.example.agoldenkey.base.BaseResponseBean;

import java.util.List;

public class MySubjectIncomeList extends BaseResponseBean {

    /**
     * An int, while each entry's amount is a String. No code here adds the amounts into sum, so
     * the two can differ.
     */
    public int sum;
    /**
     * Null until assigned. The getter and setter share the reference with no copy.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public int getSum() {
        return sum;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    /**
     * One entry. It is static nested, so it needs no outer instance.
     */
    public static class ListBean {

        public String account_type;
        /**
         * admin_id, admin_name, type and user_name are typed Object, so they can hold any type and
         * must be type-checked before casting.
         */
        public Object admin_id;
        public Object admin_name;
        /**
         * Held as a String, so totals over entries need each amount parsed first.
         */
        public String amount;
        public String create_time;
        public int id;
        public int is_del;
        /**
         * is_del and is_lock are ints with no allowed range fixed here, and an unset one reads as
         * 0.
         */
        public int is_lock;
        public String name;
        /**
         * row_id, student_id and user_id read as 0 when unset, and this class cannot tell that
         * apart from a real 0.
         */
        public int row_id;
        public String student_avatar;
        public int student_id;
        public String student_name;
        public Object type;
        public int user_id;
        /**
         * An Object, while student_name beside it is a String, so the two cannot be handled the
         * same way without a type check.
         */
        public Object user_name;

        public String getAccount_type() {
            return account_type;
        }

        public Object getAdmin_id() {
            return admin_id;
        }

        public Object getAdmin_name() {
            return admin_name;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        public int getIs_del() {
            return is_del;
        }

        public int getIs_lock() {
            return is_lock;
        }

        public String getName() {
            return name;
        }

        public int getRow_id() {
            return row_id;
        }

        public String getStudent_avatar() {
            return student_avatar;
        }

        public int getStudent_id() {
            return student_id;
        }

        public String getStudent_name() {
            return student_name;
        }

        /**
         * Returns the stored Object unchanged.
         */
        public Object getType() {
            return type;
        }

        public int getUser_id() {
            return user_id;
        }

        public Object getUser_name() {
            return user_name;
        }

        public void setAccount_type(String account_type) {
            this.account_type = account_type;
        }

        public void setAdmin_id(Object admin_id) {
            this.admin_id = admin_id;
        }

        public void setAdmin_name(Object admin_name) {
            this.admin_name = admin_name;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public void setIs_lock(int is_lock) {
            this.is_lock = is_lock;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRow_id(int row_id) {
            this.row_id = row_id;
        }

        public void setStudent_avatar(String student_avatar) {
            this.student_avatar = student_avatar;
        }

        public void setStudent_id(int student_id) {
            this.student_id = student_id;
        }

        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }

        /**
         * Accepts any Object, and getType returns it as given.
         */
        public void setType(Object type) {
            this.type = type;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_name(Object user_name) {
            this.user_name = user_name;
        }
    }
}
