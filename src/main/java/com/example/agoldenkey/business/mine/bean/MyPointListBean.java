/*
 * Holds a list of entries, each made of two text values, a creation-time string and two int ids,
 * behind plain accessors over public fields. Unlike most beans beside it, it does not extend
 * BaseResponseBean, so point_list is all it carries.
 */
package com.example.agoldenkey.business.mine.bean;

import java.util.List;

public class MyPointListBean {

    /**
     * Null until set. The getter hands out the stored reference, so changes made through it affect
     * this bean.
     */
    public List<PointListBean> point_list;

    public List<PointListBean> getPoint_list() {
        return point_list;
    }

    public void setPoint_list(List<PointListBean> point_list) {
        this.point_list = point_list;
    }

    public static class PointListBean {

        /**
         * alter is a String, not a number, so a total over entries needs each value parsed first.
         */
        public String alter;
        public String create_time;
        public int id;
        public String reason;
        public int user_id;

        public String getAlter() {
            return alter;
        }

        public void setAlter(String alter) {
            this.alter = alter;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
