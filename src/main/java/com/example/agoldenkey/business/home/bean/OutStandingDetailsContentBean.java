/*
 * Holds a parsed response: a status code and message around one DataBean with a cover, a name, a
 * content string and a list of StudentListBean entries, each describing one person by avatar,
 * name, title, mobile and overview. The getters only return the public fields and check nothing,
 * so any value can be null if it was never set.
 */
package com.example.agoldenkey.business.home.bean;

import java.util.List;

/**
 * Response of project_detail: one excellent project with its HTML content and its students.
 */
public class OutStandingDetailsContentBean {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String cover;
        public String name;
        public String content;
        /**
         * Null unless set; a missing list and an empty one are different states for callers that
         * loop over it.
         */
        public List<StudentListBean> student_list;

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public List<StudentListBean> getStudent_list() {
            return student_list;
        }

        public static class StudentListBean {

            public String avatar;
            public String name;
            public String title;
            public String mobile;
            public String overview;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getMobile() {
                return mobile;
            }

            public String getOverview() {
                return overview;
            }
        }
    }
}
