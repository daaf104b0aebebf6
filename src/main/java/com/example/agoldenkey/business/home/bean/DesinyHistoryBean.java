/*
 * Holds one page of past daily fortune entries, each with an id, image, name, push time and short
 * overview. count is the total across all pages, not the size of this page. For example, with
 * count 25 and 20 rows already loaded, 5 entries remain to fetch.
 */
package com.example.agoldenkey.business.home.bean;

import java.util.List;

/**
 * Payload of destiny_history (inside BaseResponseBean): one page of past daily fortunes and the
 * total count.
 */
public class DesinyHistoryBean {

    /**
     * The total number of entries on the server; compare it with the rows loaded so far to tell
     * whether more pages exist.
     */
    public int count;
    public List<DataListBean> data_list;

    public int getCount() {
        return count;
    }

    public List<DataListBean> getData_list() {
        return data_list;
    }

    public static class DataListBean {

        public int id;
        public String image;
        public String name;
        /**
         * The push time is kept as the server's string, with no date parsing here.
         */
        public String push_time;
        public String overview;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getPush_time() {
            return push_time;
        }

        public String getOverview() {
            return overview;
        }
    }
}
