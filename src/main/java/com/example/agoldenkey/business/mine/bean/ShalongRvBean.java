/*
 * Each row carries the salon's id, name, cover image, address and creation time, read through
 * getters; count sits beside the list with its own getter.
 */
package com.example.agoldenkey.business.mine.bean;

import java.util.List;

/**
 * One page of salons the user applied to (payload of BaseResponseBean).
 */
public class ShalongRvBean {

    /**
     * count is stored apart and never compared with salon_list.size() here.
     */
    public int count;
    public List<SalonListBean> salon_list;

    public int getCount() {
        return count;
    }

    public List<SalonListBean> getSalon_list() {
        return salon_list;
    }

    public static class SalonListBean {

        /**
         * The id key is salon_id here, not id.
         */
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
    }
}
