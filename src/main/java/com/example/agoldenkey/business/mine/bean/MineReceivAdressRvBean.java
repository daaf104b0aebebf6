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

    public void setUser_address_list(List<UserAddressListBean> user_address_list) {
        this.user_address_list = user_address_list;
    }

    public static class UserAddressListBean {

        public int id;
        public String name;
        public String mobile;
        public String area;
        public String address;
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

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }
    }
}
