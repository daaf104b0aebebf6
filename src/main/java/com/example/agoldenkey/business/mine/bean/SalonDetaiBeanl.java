package com.example.agoldenkey.business.mine.bean;

import java.io.Serializable;

public class SalonDetaiBeanl {

    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        public DataListBean data_list;

        public DataListBean getData_list() {
            return data_list;
        }

        public void setData_list(DataListBean data_list) {
            this.data_list = data_list;
        }

        /**
         * is_pass: 0, 1, 2 or -1 (review state); lat and lon are decimal strings.
         */
        public static class DataListBean implements Serializable {

            public int id;
            public String cover_img;
            public String name;
            public String start_time;
            public String expire_time;
            public String mobile;
            public String city;
            public String area;
            public String address;
            public String lat;
            public String lon;
            public String master_name;
            public String master_avatar;
            public String master_mobile;
            public String master_desc;
            public String salon_desc;
            public String detail_img;
            public int is_pass;
            public int is_enroll_salon;
            public String mark;

            public int getId() {
                return id;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getName() {
                return name;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getExpire_time() {
                return expire_time;
            }

            public String getMobile() {
                return mobile;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }

            public String getAddress() {
                return address;
            }

            public String getLat() {
                return lat;
            }

            public String getLon() {
                return lon;
            }

            public String getMaster_name() {
                return master_name;
            }

            public String getMaster_avatar() {
                return master_avatar;
            }

            public String getMaster_mobile() {
                return master_mobile;
            }

            public String getMaster_desc() {
                return master_desc;
            }

            public String getSalon_desc() {
                return salon_desc;
            }

            public String getDetail_img() {
                return detail_img;
            }

            public int getIs_pass() {
                return is_pass;
            }

            public int getIs_enroll_salon() {
                return is_enroll_salon;
            }

            public String getMark() {
                return mark;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCover_img(String cover_img) {
                this.cover_img = cover_img;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setExpire_time(String expire_time) {
                this.expire_time = expire_time;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public void setLon(String lon) {
                this.lon = lon;
            }

            public void setMaster_name(String master_name) {
                this.master_name = master_name;
            }

            public void setMaster_avatar(String master_avatar) {
                this.master_avatar = master_avatar;
            }

            public void setMaster_mobile(String master_mobile) {
                this.master_mobile = master_mobile;
            }

            public void setMaster_desc(String master_desc) {
                this.master_desc = master_desc;
            }

            public void setSalon_desc(String salon_desc) {
                this.salon_desc = salon_desc;
            }

            public void setDetail_img(String detail_img) {
                this.detail_img = detail_img;
            }

            public void setIs_pass(int is_pass) {
                this.is_pass = is_pass;
            }

            public void setIs_enroll_salon(int is_enroll_salon) {
                this.is_enroll_salon = is_enroll_salon;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }
        }
    }
}
