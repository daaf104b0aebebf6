/*
 * Describes one class stage: its dates, area and enrollment state, and two map locations, one
 * where to sign in and one where the class is held. It also lists the subjects scheduled in that
 * stage and whether the seat fee is paid. The response uses its own {code, msg, data} envelope,
 * with getters for all three. Every value is read straight from a public field, so a missing key
 * shows up as a null string or list or as a 0 int.
 */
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

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * subject_list is null, not empty, when its key is missing, so code that iterates it needs a
     * null check.
     */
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

        public List<SubjectListBean> getSubject_list() {
            return subject_list;
        }

        public int getSeat_fee_status() {
            return seat_fee_status;
        }

        public static class SubjectStageBean {

            public String name;
            public String start_time;
            public String end_time;
            public String desc;
            public String area;
            /**
             * This is the numeric enrollment state; is_enroll_text carries the label the server
             * sends for it.
             */
            public int is_enroll;
            public String is_enroll_text;
            public String sign_time_desc;
            /**
             * Latitude and longitude arrive as strings. Turning them into coordinates with
             * Double.parseDouble throws NumberFormatException on empty or malformed text, so they
             * need a guard.
             */
            public String sign_lat;
            public String sign_lon;
            public String sign_detail_address;
            /**
             * This second location, where the class is held, is kept apart from the sign-in place
             * above and is parsed the same way.
             */
            public String class_lat;
            public String class_lon;
            public String class_detail_address;
            /**
             * This is a separate string field from the short desc above.
             */
            public String subject_stage_detail;

            public String getName() {
                return name;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getDesc() {
                return desc;
            }

            public String getArea() {
                return area;
            }

            public int getIs_enroll() {
                return is_enroll;
            }

            public String getIs_enroll_text() {
                return is_enroll_text;
            }

            public String getSign_time_desc() {
                return sign_time_desc;
            }

            public String getSign_lat() {
                return sign_lat;
            }

            public String getSign_lon() {
                return sign_lon;
            }

            public String getSign_detail_address() {
                return sign_detail_address;
            }

            public String getClass_lat() {
                return class_lat;
            }

            public String getClass_lon() {
                return class_lon;
            }

            public String getClass_detail_address() {
                return class_detail_address;
            }

            public String getSubject_stage_detail() {
                return subject_stage_detail;
            }
        }

        public static class SubjectListBean {

            /**
             * Each row carries both its subject_id and the subject_stage_id of its stage, so a
             * single row identifies the subject within this stage.
             */
            public int subject_id;
            public int subject_stage_id;
            public String subject_name;
            public String subject_level;
            public String start_time;
            public String end_time;
            /**
             * is_buy and is_sign are int flags that read as 0 when absent; status_text is a
             * ready-made label.
             */
            public int is_buy;
            public int is_sign;
            public String status_text;

            public int getSubject_id() {
                return subject_id;
            }

            public int getSubject_stage_id() {
                return subject_stage_id;
            }

            public String getSubject_name() {
                return subject_name;
            }

            public String getSubject_level() {
                return subject_level;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public int getIs_buy() {
                return is_buy;
            }

            public int getIs_sign() {
                return is_sign;
            }

            public String getStatus_text() {
                return status_text;
            }
        }
    }
}
