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

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public List<String> app_guide_image;

        public List<String> getApp_guide_image() {
            return app_guide_image;
        }

        public void setApp_guide_image(List<String> app_guide_image) {
            this.app_guide_image = app_guide_image;
        }
    }
}
