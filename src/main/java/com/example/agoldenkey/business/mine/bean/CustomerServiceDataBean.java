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

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public CustomerServiceBean customer_service;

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

            public String getMobile() {
                return mobile;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}
