/*
 * Carries a list of subject entries on top of BaseResponseBean, and each entry is a flat set of
 * six fields behind plain accessors. DataListBean has the same fields as
 * MySubjectBean.DataBean.DataListBean but is a separate type. An entry of one therefore cannot be
 * passed where the other is expected without copying it field by field.
 */
package com.example.agoldenkey.business.mine.bean;

import com.example.agoldenkey.base.BaseResponseBean;

import java.util.List;

public class MyCustomerSubjectListBean extends BaseResponseBean {

    /**
     * Null until set. The getter returns and the setter stores this same reference with no copy.
     */
    public List<DataListBean> data_list;

    public List<DataListBean> getData_list() {
        return data_list;
    }

    public void setData_list(List<DataListBean> data_list) {
        this.data_list = data_list;
    }

    public static class DataListBean {

        public String subject_desc;
        public int subject_id;
        public String subject_image;
        public String subject_level;
        public String subject_name;
        /**
         * Held as a String, so arithmetic needs parsing by the caller, and no format is checked
         * here.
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
}
