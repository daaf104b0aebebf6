package com.example.agoldenkey.business.mine.bean;

import java.util.List;

public class MineIssueSalongRvBean {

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

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public List<DataListBean> data_list;

        public List<DataListBean> getData_list() {
            return data_list;
        }

        public void setData_list(List<DataListBean> data_list) {
            this.data_list = data_list;
        }

        public static class DataListBean {

            public int id;
            public String cover_img;
            public String name;
            public String create_time;
            public String salon_desc;

            public int getId() {
                return id;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getName() {
                return name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getSalon_desc() {
                return salon_desc;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCover_img(String cover_img) {
                this.cover_img = cover_img;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setSalon_desc(String salon_desc) {
                this.salon_desc = salon_desc;
            }
        }
    }
}
