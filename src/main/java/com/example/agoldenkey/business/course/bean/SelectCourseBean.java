/*
 * Carries what is needed to choose subjects within one class stage: the stage's name, area and
 * description with its subject rows, plus the seat-fee status. Its own {code, msg, data} envelope
 * has getters only for code and data. Unlike RecentlyRvBean, data_list here holds a single object,
 * so the response must contain a JSON object under that key, not an array.
 */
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

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * This is a single stage rather than a list. If the key is absent, it stays null and
         * getData_list() returns null.
         */
        public DataListBean data_list;
        /**
         * 0 means the seat fee is still to be paid.
         */
        public int seat_fee_status;

        public DataListBean getData_list() {
            return data_list;
        }

        public int getSeat_fee_status() {
            return seat_fee_status;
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

            public String getArea() {
                return area;
            }

            public String getDesc() {
                return desc;
            }

            public List<SubjectListBean> getSubject_list() {
                return subject_list;
            }

            /**
             * These rows lack the is_sign and subject_stage_id that CoursePeriodInfoRvBean's rows
             * carry, so the two row types are not interchangeable.
             */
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
                /**
                 * An int flag; a missing key reads as 0.
                 */
                public int is_buy;

                public int getSubject_id() {
                    return subject_id;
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

                public String getStatus_text() {
                    return status_text;
                }

                public int getIs_buy() {
                    return is_buy;
                }
            }
        }
    }
}
