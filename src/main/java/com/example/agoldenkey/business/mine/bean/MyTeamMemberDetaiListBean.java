/*
 * Holds a count and a list of per-subject records as a response object built on BaseResponseBean.
 * Every field is public, and each one has a getter and setter that read or write it directly, so
 * field access and accessor calls share one storage slot. No method validates, copies or defaults
 * anything: unset ints read 0, unset references read null, and the list handed in is the same list
 * handed back.
 */
package com.example.agoldenkey.business.mine.bean;

import com.example.agoldenkey.base.BaseResponseBean;

import java.util.List;

/**
 * Adds only count and subject_list to the inherited response type. count is a separate number that
 * no code compares with the list size, so a count of 5 with a 2-element list is kept as given.
 */
public class MyTeamMemberDetaiListBean extends BaseResponseBean {

    public int count;
    public List<SubjectListBean> subject_list;

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored reference itself, so a caller that edits the returned list changes this
     * bean; it is null until set.
     */
    public List<SubjectListBean> getSubject_list() {
        return subject_list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSubject_list(List<SubjectListBean> subject_list) {
        this.subject_list = subject_list;
    }

    /**
     * One record per subject entry. Int fields such as id, user_id and is_del read 0 when never
     * assigned, while the String fields, including num and is_re_enroll, read null.
     */
    public static class SubjectListBean {

        public int id;
        public int user_id;
        public int class_enroll_id;
        public int subject_id;
        public int add_point_num;
        public int is_del;
        public String create_time;
        public String update_time;
        /**
         * num is kept as text, so any arithmetic needs the caller to parse it first.
         */
        public String num;
        public String is_re_enroll;
        public int point_status;
        public String subject_name;
        public String address;
        public String start_time;
        public String subject_home_img;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getClass_enroll_id() {
            return class_enroll_id;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public int getAdd_point_num() {
            return add_point_num;
        }

        public int getIs_del() {
            return is_del;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getNum() {
            return num;
        }

        public String getIs_re_enroll() {
            return is_re_enroll;
        }

        public int getPoint_status() {
            return point_status;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public String getAddress() {
            return address;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getSubject_home_img() {
            return subject_home_img;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setClass_enroll_id(int class_enroll_id) {
            this.class_enroll_id = class_enroll_id;
        }

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }

        public void setAdd_point_num(int add_point_num) {
            this.add_point_num = add_point_num;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setIs_re_enroll(String is_re_enroll) {
            this.is_re_enroll = is_re_enroll;
        }

        public void setPoint_status(int point_status) {
            this.point_status = point_status;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        /**
         * Like every setter here, this stores the argument as is, including null or an empty
         * string.
         */
        public void setSubject_home_img(String subject_home_img) {
            this.subject_home_img = subject_home_img;
        }
    }
}
