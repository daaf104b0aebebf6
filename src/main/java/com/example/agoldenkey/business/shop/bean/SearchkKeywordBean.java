/*
 * Plain holder for a search keyword reply; getters return the public fields unchanged. The keyword
 * list is null when never set, so a caller checks it before building tags.
 */
package com.example.agoldenkey.business.shop.bean;

import java.util.List;

/**
 * Response of search_keyword: the hot search words shown as tags.
 */
public class SearchkKeywordBean {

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

    public static class DataBean {

        public List<String> search_keyword_list;

        public List<String> getSearch_keyword_list() {
            return search_keyword_list;
        }
    }
}
