/*
 * Holds a status code and a list of question entries, each a title and its content, read through
 * plain getters with no parsing or checks.
 */
package com.example.agoldenkey.business.mine.bean;

import java.util.List;

public class MIneFaqBean {

    public int code;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String title;
        public String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
