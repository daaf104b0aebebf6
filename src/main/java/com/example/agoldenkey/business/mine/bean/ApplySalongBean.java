/*
 * Holds groups of applicant rows, each group under a title. Each row carries a name, a mobile
 * number and two creation-time strings.
 */
package com.example.agoldenkey.business.mine.bean;

import java.util.List;

/**
 * Applicants of one salon, grouped under a title (payload of BaseResponseBean).
 */
public class ApplySalongBean {

    /**
     * May hold several titled groups. Callers walk them in the order the server sent them.
     */
    public List<ResDataBean> res_data;

    public List<ResDataBean> getRes_data() {
        return res_data;
    }

    public static class ResDataBean {

        public String title;
        public List<DataListBean> data_list;

        public String getTitle() {
            return title;
        }

        public List<DataListBean> getData_list() {
            return data_list;
        }

        public static class DataListBean {

            /**
             * create_time_day and create_time are kept as server strings; nothing here parses or
             * compares them.
             */
            public String create_time_day;
            public String name;
            public String create_time;
            public String mobile;

            public String getCreate_time_day() {
                return create_time_day;
            }

            public String getName() {
                return name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
