/*
 * Response carrying one customer-service contact (a name and a mobile), nested as
 * data.customer_service beside code and msg.
 */
package com.example.agoldenkey.business.mine.bean;

public class CustomerServiceDataBean {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public CustomerServiceBean customer_service;

        public CustomerServiceBean getCustomer_service() {
            return customer_service;
        }

        /**
         * Holds a single contact; the response has no list of contacts.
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
