/*
 * Wraps a status code, message and a DataBean that holds a list of salon rows, each with id, cover
 * image, name, creation time and description. Getters return stored values unchanged, so an absent
 * list or text field reads as null and an absent id reads as 0.
 */
package com.example.agoldenkey.business.mine.bean;

import java.util.List;

public class MineIssueSalongRvBean {

    public int code;
    public String msg;
    /**
     * Null until set; check it before calling getData_list().
     */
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

    public static class DataBean {

        public List<DataListBean> data_list;

        public List<DataListBean> getData_list() {
            return data_list;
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
        }
    }
}
