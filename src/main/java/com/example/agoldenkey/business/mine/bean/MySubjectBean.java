/*
 * Holds a whole response by itself. It declares its own code, msg and data fields instead of
 * extending BaseResponseBean like most beans beside it. data nests an agent part with two text
 * fields and a list of subject entries. Reaching a subject therefore goes getData(), then
 * getData_list(), then an entry, and each step can be null if that level was never set. Every
 * accessor only returns or assigns.
 */
package com.example.agoldenkey.business.mine.bean;

import java.util.List;

public class MySubjectBean {

    /**
     * No check is made on code. An unset code reads as 0, and callers decide what each value
     * means.
     */
    public int code;
    /**
     * Null until set, so getData() must be null-checked before reaching agent_data or data_list.
     */
    public DataBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Groups agent_data and data_list. They are set independently, so either can be present
     * without the other.
     */
    public static class DataBean {

        public AgentDataBean agent_data;
        /**
         * Stored and returned by reference with no copy; null until assigned.
         */
        public List<DataListBean> data_list;

        public AgentDataBean getAgent_data() {
            return agent_data;
        }

        public void setAgent_data(AgentDataBean agent_data) {
            this.agent_data = agent_data;
        }

        public List<DataListBean> getData_list() {
            return data_list;
        }

        public void setData_list(List<DataListBean> data_list) {
            this.data_list = data_list;
        }

        /**
         * Has the same six fields as MyCustomerSubjectListBean.DataListBean but is a distinct
         * type, so the two are not interchangeable.
         */
        public static class DataListBean {

            public String subject_desc;
            public int subject_id;
            public String subject_image;
            public String subject_level;
            public String subject_name;
            /**
             * A String, so price arithmetic needs parsing by the caller.
             */
            public String subject_price;

            public String getSubject_desc() {
                return subject_desc;
            }

            public void setSubject_desc(String subject_desc) {
                this.subject_desc = subject_desc;
            }

            public int getSubject_id() {
                return subject_id;
            }

            public void setSubject_id(int subject_id) {
                this.subject_id = subject_id;
            }

            public String getSubject_image() {
                return subject_image;
            }

            public void setSubject_image(String subject_image) {
                this.subject_image = subject_image;
            }

            public String getSubject_level() {
                return subject_level;
            }

            public void setSubject_level(String subject_level) {
                this.subject_level = subject_level;
            }

            public String getSubject_name() {
                return subject_name;
            }

            public void setSubject_name(String subject_name) {
                this.subject_name = subject_name;
            }

            public String getSubject_price() {
                return subject_price;
            }

            public void setSubject_price(String subject_price) {
                this.subject_price = subject_price;
            }
        }

        /**
         * Two plain text fields, both null until set.
         */
        public static class AgentDataBean {
            public String mobile;
            public String name;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
