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

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public String home_img;
        public String name;
        public String subject_level;
        public String is_hidden_price;
        public String price;
        public String desc;
        public String detail_img;
        /**
         * "text" means content holds HTML; otherwise detail_img is shown.
         */
        public String content_type;
        public String content;
        public int is_online_sale;
        public int is_buy;
        public CustomerServiceBean customer_service;

        public String getHome_img() {
            return home_img;
        }

        public void setHome_img(String home_img) {
            this.home_img = home_img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubject_level() {
            return subject_level;
        }

        public void setSubject_level(String subject_level) {
            this.subject_level = subject_level;
        }

        public String getIs_hidden_price() {
            return is_hidden_price;
        }

        public void setIs_hidden_price(String is_hidden_price) {
            this.is_hidden_price = is_hidden_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDetail_img() {
            return detail_img;
        }

        public void setDetail_img(String detail_img) {
            this.detail_img = detail_img;
        }

        public String getContent_type() {
            return content_type;
        }

        public void setContent_type(String content_type) {
            this.content_type = content_type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIs_online_sale() {
            return is_online_sale;
        }

        public void setIs_online_sale(int is_online_sale) {
            this.is_online_sale = is_online_sale;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public CustomerServiceBean getCustomer_service() {
            return customer_service;
        }

        public void setCustomer_service(CustomerServiceBean customer_service) {
            this.customer_service = customer_service;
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
    }
}
