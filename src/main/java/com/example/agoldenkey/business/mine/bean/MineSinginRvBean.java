/*
 * Holds a status code, message and a list of sessions; each session has an id, name, area, start
 * and end times and a nested list of subjects given as id and name pairs. Everything is read
 * through getters that return the stored values.
 */
package com.example.agoldenkey.business.mine.bean;

import java.util.List;

public class MineSinginRvBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public int id;
        public String name;
        public String area;
        /**
         * Start and end times stay strings, so any comparison or formatting needs parsing first.
         */
        public String start_time;
        public String end_time;
        /**
         * Null when unset for a session, so iterate only after a check.
         */
        public List<SubjectDataBean> subject_data;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getArea() {
            return area;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public List<SubjectDataBean> getSubject_data() {
            return subject_data;
        }

        public static class SubjectDataBean {

            public int subject_id;
            public String subject_name;

            public int getSubject_id() {
                return subject_id;
            }

            public String getSubject_name() {
                return subject_name;
            }
        }
    }
}
