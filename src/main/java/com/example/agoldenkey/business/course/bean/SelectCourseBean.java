package com.example.agoldenkey.business.course.bean;

import java.util.List;

/**
 * Response of enroll_subject: the class stage with its subjects for choosing which to attend.
 */
public class SelectCourseBean {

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

        public DataListBean data_list;
        /**
         * 0 means the seat fee is still to be paid.
         */
        public int seat_fee_status;

        public DataListBean getData_list() {
            return data_list;
        }

        public void setData_list(DataListBean data_list) {
            this.data_list = data_list;
        }

        public int getSeat_fee_status() {
            return seat_fee_status;
        }

        public void setSeat_fee_status(int seat_fee_status) {
            this.seat_fee_status = seat_fee_status;
        }

        /**
         * One class stage; data_list is an object here, not an array.
         */
        public static class DataListBean {

            public String name;
            public String area;
            public String desc;
            public List<SubjectListBean> subject_list;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public List<SubjectListBean> getSubject_list() {
                return subject_list;
            }

            public void setSubject_list(List<SubjectListBean> subject_list) {
                this.subject_list = subject_list;
            }

            public static class SubjectListBean {

                public int subject_id;
                public String subject_name;
                public String subject_level;
                public String start_time;
                public String end_time;
                /**
                 * "已报名" once the user is enrolled in this subject.
                 */
                public String status_text;
                public int is_buy;

                public int getSubject_id() {
                    return subject_id;
                }

                public void setSubject_id(int subject_id) {
                    this.subject_id = subject_id;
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

                public String getStatus_text() {
                    return status_text;
                }

                public void setStatus_text(String status_text) {
                    this.status_text = status_text;
                }

                public int getIs_buy() {
                    return is_buy;
                }

                public void setIs_buy(int is_buy) {
                    this.is_buy = is_buy;
                }
            }
        }
    }
}
