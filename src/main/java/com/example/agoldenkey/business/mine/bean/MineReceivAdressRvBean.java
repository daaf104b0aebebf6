/*
 * Each address entry carries an id, name, mobile, area, address text and an is_default flag,
 * exposed only through getters, so entries are not edited here.
 */
package com.example.agoldenkey.business.mine.bean;

import java.util.List;

/**
 * The user's delivery addresses (payload of BaseResponseBean).
 */
public class MineReceivAdressRvBean {

    public List<UserAddressListBean> user_address_list;

    public List<UserAddressListBean> getUser_address_list() {
        return user_address_list;
    }

    public static class UserAddressListBean {

        public int id;
        public String name;
        public String mobile;
        public String area;
        public String address;
        /**
         * An int flag rather than a boolean; it reads 0 when never assigned, because that is the
         * int default.
         */
        public int is_default;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public int getIs_default() {
            return is_default;
        }
    }
}
