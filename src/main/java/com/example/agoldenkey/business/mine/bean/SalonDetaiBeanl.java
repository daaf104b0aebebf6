/*
 * Holds a status code and a DataBean that wraps one salon record, DataListBean, carrying its
 * times, contact numbers, location, host details, descriptions, review state, enrollment flag and
 * a mark. Both nested classes implement Serializable, so the record can be written and read back
 * through Java serialization.
 */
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

    /**
     * Serialization works only because every field is a primitive, a String or another
     * Serializable class; adding a field of a non-serializable type would make writing it throw.
     */
    public static class DataBean implements Serializable {

        /**
         * Holds one record, not a list, though its key reads data_list.
         */
        public DataListBean data_list;

        public DataListBean getData_list() {
            return data_list;
        }

        /**
         * is_pass: 0, 1, 2 or -1 (review state); lat and lon are decimal strings.
         */
        public static class DataListBean implements Serializable {

            public int id;
            public String cover_img;
            public String name;
            public String start_time;
            /**
             * start_time and expire_time stay strings, so ordering them needs parsing.
             */
            public String expire_time;
            public String mobile;
            public String city;
            public String area;
            public String address;
            /**
             * lat and lon stay strings; using them as coordinates needs Double.parseDouble, which
             * throws on a null or empty value.
             */
            public String lat;
            public String lon;
            public String master_name;
            public String master_avatar;
            public String master_mobile;
            public String master_desc;
            public String salon_desc;
            public String detail_img;
            public int is_pass;
            /**
             * An int flag; it reads 0 when unset, as any int field does.
             */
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
        }
    }
}
