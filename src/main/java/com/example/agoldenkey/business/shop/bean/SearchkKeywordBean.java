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

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public List<String> search_keyword_list;

        public List<String> getSearch_keyword_list() {
            return search_keyword_list;
        }

        public void setSearch_keyword_list(List<String> search_keyword_list) {
            this.search_keyword_list = search_keyword_list;
        }
    }
}
