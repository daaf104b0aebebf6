/*
 * Holds only a DataBean with the member's name, a level label and a level description, read
 * through getters; there is no status code in this bean.
 */
package com.example.agoldenkey.business.mine.bean;

public class MineVipBean {

    /**
     * Null until set.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * student_level_desc is an image URL.
     */
    public static class DataBean {

        public String name;
        public String student_level_text;
        public String student_level_desc;

        public String getName() {
            return name;
        }

        public String getStudent_level_text() {
            return student_level_text;
        }

        public String getStudent_level_desc() {
            return student_level_desc;
        }
    }
}
