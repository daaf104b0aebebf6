package com.example.agoldenkey.business.mine.bean;

import java.util.List;

/**
 * One page of salons the user applied to (payload of BaseResponseBean).
 */
public class ShalongRvBean {

    public int count;
    public List<SalonListBean> salon_list;

    public int getCount() {
        return count;
    }

    public List<SalonListBean> getSalon_list() {
        return salon_list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSalon_list(List<SalonListBean> salon_list) {
        this.salon_list = salon_list;
    }

    public static class SalonListBean {

        public int salon_id;
        public String salon_name;
        public String salon_cover_img;
        public String salon_address;
        public String create_time;

        public int getSalon_id() {
            return salon_id;
        }

        public String getSalon_name() {
            return salon_name;
        }

        public String getSalon_cover_img() {
            return salon_cover_img;
        }

        public String getSalon_address() {
            return salon_address;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setSalon_id(int salon_id) {
            this.salon_id = salon_id;
        }

        public void setSalon_name(String salon_name) {
            this.salon_name = salon_name;
        }

        public void setSalon_cover_img(String salon_cover_img) {
            this.salon_cover_img = salon_cover_img;
        }

        public void setSalon_address(String salon_address) {
            this.salon_address = salon_address;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
