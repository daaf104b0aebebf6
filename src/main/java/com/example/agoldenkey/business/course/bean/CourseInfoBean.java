/*
 * Gives the detail of one course in its own {code, msg, data} envelope, with getters only for code
 * and data. data combines the card fields also found in the course list with a detail body. The
 * body's form is chosen by content_type, and data also carries the sale flags and the
 * customer-service contact.
 */
package com.example.agoldenkey.business.course.bean;

/**
 * Response of subject_detail: one course with its price, detail content and the customer-service
 * contact.
 */
public class CourseInfoBean {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String home_img;
        public String name;
        public String subject_level;
        public String is_hidden_price;
        public String price;
        public String desc;
        /**
         * This image is used in place of content when content_type is anything other than "text".
         */
        public String detail_img;
        /**
         * "text" means content holds HTML; otherwise detail_img is shown.
         */
        public String content_type;
        public String content;
        /**
         * is_online_sale and is_buy are ints, unlike is_hidden_price, which is text and must be
         * compared as a string.
         */
        public int is_online_sale;
        public int is_buy;
        public CustomerServiceBean customer_service;

        public String getHome_img() {
            return home_img;
        }

        public String getName() {
            return name;
        }

        public String getSubject_level() {
            return subject_level;
        }

        public String getIs_hidden_price() {
            return is_hidden_price;
        }

        public String getPrice() {
            return price;
        }

        public String getDesc() {
            return desc;
        }

        public String getDetail_img() {
            return detail_img;
        }

        public String getContent_type() {
            return content_type;
        }

        public String getContent() {
            return content;
        }

        public int getIs_online_sale() {
            return is_online_sale;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public CustomerServiceBean getCustomer_service() {
            return customer_service;
        }

        /**
         * It has the same shape as the list's CustomerServiceBean but is a separate nested class,
         * so one cannot be assigned to the other.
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
    }
}
