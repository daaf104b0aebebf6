/*
 * Holds a login response: a code and message beside a DataBean describing the signed-in account.
 * That account data includes an id, a token string, display texts, a status number and two payment
 * amounts. All fields are public, with getters and setters that store and return values as given.
 */
package com.example.agoldenkey.business.home.bean;

public class LoginBean {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * id and status default to 0 and every reference field to null when nothing sets them.
         */
        public int id;
        public String is_valid_text;
        /**
         * member_payment and total_payment are doubles, so an amount such as 0.1 is held as the
         * nearest binary value and sums can drift by tiny fractions. Nothing here relates the two
         * amounts to each other.
         */
        public double member_payment;
        public String name;
        /**
         * Typed Object, so any value can land here; check its type before using it as text.
         */
        public Object openid;
        public int status;
        public String student_level;
        /**
         * Kept as a plain String with no length or format check; getToken returns whatever was
         * stored, unchanged.
         */
        public String token;
        public double total_payment;
        public String user_type_text;

        public int getId() {
            return id;
        }

        public String getIs_valid_text() {
            return is_valid_text;
        }

        public double getMember_payment() {
            return member_payment;
        }

        public String getName() {
            return name;
        }

        public Object getOpenid() {
            return openid;
        }

        public int getStatus() {
            return status;
        }

        public String getStudent_level() {
            return student_level;
        }

        public String getToken() {
            return token;
        }

        public double getTotal_payment() {
            return total_payment;
        }

        public String getUser_type_text() {
            return user_type_text;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_valid_text(String is_valid_text) {
            this.is_valid_text = is_valid_text;
        }

        public void setMember_payment(double member_payment) {
            this.member_payment = member_payment;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpenid(Object openid) {
            this.openid = openid;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStudent_level(String student_level) {
            this.student_level = student_level;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setTotal_payment(double total_payment) {
            this.total_payment = total_payment;
        }

        public void setUser_type_text(String user_type_text) {
            this.user_type_text = user_type_text;
        }
    }
}
