/*
 * Holds one page of the course list, carried in BaseResponseBean's data, together with the
 * customer-service contact shown beside it. Every value is a plain public field named after its
 * response key, and each getter returns the field as is. A missing key therefore reads as null for
 * strings and lists and as 0 for ints.
 */
package com.example.agoldenkey.business.course.bean;

import java.util.List;

/**
 * Payload of all_subject_list (inside BaseResponseBean): the customer-service contact and one page
 * of courses.
 */
public class AllCourseRvBean {

    public CustomerServiceBean customer_service;
    public List<DataListBean> data_list;

    public CustomerServiceBean getCustomer_service() {
        return customer_service;
    }

    public List<DataListBean> getData_list() {
        return data_list;
    }

    /**
     * Contact person for course questions, with a name and a mobile number as strings.
     */
    public static class CustomerServiceBean {

        public String name;
        public String mobile;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }
    }

    /**
     * One course row; is_hidden_price "1" hides the price, is_buy and is_online_sale are 0/1 flags.
     */
    public static class DataListBean {

        public int id;
        public String name;
        public String home_img;
        public String subject_level;
        public String price;
        /**
         * This is a string, not an int, so a check must compare it with "1" as text.
         */
        public String is_hidden_price;
        public String desc;
        /**
         * is_buy and is_online_sale are ints, so a missing key leaves 0, the same value as an
         * unset flag.
         */
        public int is_buy;
        public int is_online_sale;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHome_img() {
            return home_img;
        }

        public String getSubject_level() {
            return subject_level;
        }

        public String getPrice() {
            return price;
        }

        public String getIs_hidden_price() {
            return is_hidden_price;
        }

        public String getDesc() {
            return desc;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public int getIs_online_sale() {
            return is_online_sale;
        }
    }
}
