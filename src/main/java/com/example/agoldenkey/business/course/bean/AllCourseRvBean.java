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

    public void setCustomer_service(CustomerServiceBean customer_service) {
        this.customer_service = customer_service;
    }

    public List<DataListBean> getData_list() {
        return data_list;
    }

    public void setData_list(List<DataListBean> data_list) {
        this.data_list = data_list;
    }

    public static class CustomerServiceBean {

        public String name;
        public String mobile;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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
        public String is_hidden_price;
        public String desc;
        public int is_buy;
        public int is_online_sale;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHome_img() {
            return home_img;
        }

        public void setHome_img(String home_img) {
            this.home_img = home_img;
        }

        public String getSubject_level() {
            return subject_level;
        }

        public void setSubject_level(String subject_level) {
            this.subject_level = subject_level;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIs_hidden_price() {
            return is_hidden_price;
        }

        public void setIs_hidden_price(String is_hidden_price) {
            this.is_hidden_price = is_hidden_price;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public int getIs_online_sale() {
            return is_online_sale;
        }

        public void setIs_online_sale(int is_online_sale) {
            this.is_online_sale = is_online_sale;
        }
    }
}
