package com.example.agoldenkey.business.course.bean;

import java.util.List;

/**
 * Response of subject_stage_detail: one class stage with its places and the subjects taught in it.
 */
public class CoursePeriodInfoRvBean {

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

        public SubjectStageBean subject_stage;
        public List<SubjectListBean> subject_list;
        /**
         * 0 means the seat fee is still unpaid.
         */
        public int seat_fee_status;

        public SubjectStageBean getSubject_stage() {
            return subject_stage;
        }

        public void setSubject_stage(SubjectStageBean subject_stage) {
            this.subject_stage = subject_stage;
        }

        public List<SubjectListBean> getSubject_list() {
            return subject_list;
        }

        public void setSubject_list(List<SubjectListBean> subject_list) {
            this.subject_list = subject_list;
        }

        public int getSeat_fee_status() {
            return seat_fee_status;
        }

        public void setSeat_fee_status(int seat_fee_status) {
            this.seat_fee_status = seat_fee_status;
        }

        public static class SubjectStageBean {

            public String name;
            public String start_time;
            public String end_time;
            public String desc;
            public String area;
            public int is_enroll;
            public String is_enroll_text;
            public String sign_time_desc;
            public String sign_lat;
            public String sign_lon;
            public String sign_detail_address;
            public String class_lat;
            public String class_lon;
            public String class_detail_address;
            public String subject_stage_detail;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public int getIs_enroll() {
                return is_enroll;
            }

            public void setIs_enroll(int is_enroll) {
                this.is_enroll = is_enroll;
            }

            public String getIs_enroll_text() {
                return is_enroll_text;
            }

            public void setIs_enroll_text(String is_enroll_text) {
                this.is_enroll_text = is_enroll_text;
            }

            public String getSign_time_desc() {
                return sign_time_desc;
            }

            public void setSign_time_desc(String sign_time_desc) {
                this.sign_time_desc = sign_time_desc;
            }

            public String getSign_lat() {
                return sign_lat;
            }

            public void setSign_lat(String sign_lat) {
                this.sign_lat = sign_lat;
            }

            public String getSign_lon() {
                return sign_lon;
            }

            public void setSign_lon(String sign_lon) {
                this.sign_lon = sign_lon;
            }

            public String getSign_detail_address() {
                return sign_detail_address;
            }

            public void setSign_detail_address(String sign_detail_address) {
                this.sign_detail_address = sign_detail_address;
            }

            public String getClass_lat() {
                return class_lat;
            }

            public void setClass_lat(String class_lat) {
                this.class_lat = class_lat;
            }

            public String getClass_lon() {
                return class_lon;
            }

            public void setClass_lon(String class_lon) {
                this.class_lon = class_lon;
            }

            public String getClass_detail_address() {
                return class_detail_address;
            }

            public void setClass_detail_address(String class_detail_address) {
                this.class_detail_address = class_detail_address;
            }

            public String getSubject_stage_detail() {
                return subject_stage_detail;
            }

            public void setSubject_stage_detail(String subject_stage_detail) {
                this.subject_stage_detail = subject_stage_detail;
            }
        }

        public static class SubjectListBean {

            public int subject_id;
            public int subject_stage_id;
            public String subject_name;
            public String subject_level;
            public String start_time;
            public String end_time;
            public int is_buy;
            public int is_sign;
            public String status_text;

            public int getSubject_id() {
                return subject_id;
            }

            public void setSubject_id(int subject_id) {
                this.subject_id = subject_id;
            }

            public int getSubject_stage_id() {
                return subject_stage_id;
            }

            public void setSubject_stage_id(int subject_stage_id) {
                this.subject_stage_id = subject_stage_id;
            }

            public String getSubject_name() {
                return subject_name;
            }

            public void setSubject_name(String subject_name) {
                this.subject_name = subject_name;
            }

            public String getSubject_level() {
                return subject_level;
            }

            public void setSubject_level(String subject_level) {
                this.subject_level = subject_level;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public int getIs_buy() {
                return is_buy;
            }

            public void setIs_buy(int is_buy) {
                this.is_buy = is_buy;
            }

            public int getIs_sign() {
                return is_sign;
            }

            public void setIs_sign(int is_sign) {
                this.is_sign = is_sign;
            }

            public String getStatus_text() {
                return status_text;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }
        }
    }
}
