/*
 * Holds a list of key and value string pairs with read-only getters; no code or message sits
 * beside the list.
 */
package com.example.agoldenkey.business.mine.bean;

import java.util.List;

public class RoleList {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String key;
        public String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
