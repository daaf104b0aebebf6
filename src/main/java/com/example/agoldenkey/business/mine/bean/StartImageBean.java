/*
 * Holds a status code and a DataBean with a list of guide image strings; the list is null if never
 * set.
 */
package com.example.agoldenkey.business.mine.bean;

import java.util.List;

public class StartImageBean {

    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public List<String> app_guide_image;

        public List<String> getApp_guide_image() {
            return app_guide_image;
        }
    }
}
