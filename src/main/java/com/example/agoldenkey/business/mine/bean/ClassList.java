package com.example.agoldenkey.business.mine.bean;

import java.util.List;

/**
 * Response payload listing id-and-name entries under data. It has no code or msg field.
 */
public class ClassList {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
