/*
 * Lists the coming class stages. Each stage has an id, dates, city and area, an enrollment flag
 * with its display text, and a text summary of its subjects. This class is only the payload; code
 * and msg come from the BaseResponseBean around it.
 */
package com.example.agoldenkey.business.course.bean;

import java.util.List;

/**
 * Payload of near_subject_stage (inside BaseResponseBean): the coming class stages.
 */
public class RecentlyRvBean {

    public List<DataListBean> data_list;

    public List<DataListBean> getData_list() {
        return data_list;
    }

    public static class DataListBean {

        public int id;
        public String name;
        /**
         * Start and end times are kept as the server's strings, and no date parsing happens here.
         */
        public String start_time;
        public String end_time;
        public String city;
        public String area;
        /**
         * 1 when the user may choose subjects for this stage.
         */
        public int is_enroll;
        public String is_enroll_text;
        /**
         * The stage's subjects come as one display string, not a list of rows.
         */
        public String subject_list_text;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getCity() {
            return city;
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

        public String getSubject_list_text() {
            return subject_list_text;
        }
    }
}
