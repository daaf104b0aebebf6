/*
 * Holds one page of article rows as a plain data object: the top level carries paging numbers and
 * a list of DataListBean rows, and each row carries its own display fields and counters. Every
 * field is public, and each getter or setter reads or writes that same field directly with no
 * checks, so both routes see the same state and ints read 0 and references read null until set.
 */
package com.example.agoldenkey.business.mine.bean;

import com.example.agoldenkey.base.BaseResponseBean;

import java.util.List;

/**
 * Inherits whatever BaseResponseBean declares and adds only the paging fields and the row list; it
 * does not redeclare code or msg the way the other response beans do.
 */
public class MineArticleRvBean extends BaseResponseBean {

    /**
     * count, page_size and page_index are set independently of data_list, and nothing here checks
     * that count or page_size agrees with data_list.size().
     */
    public int count;
    public int page_size;
    public int page_index;
    public List<DataListBean> data_list;

    public int getCount() {
        return count;
    }

    public int getPage_size() {
        return page_size;
    }

    public int getPage_index() {
        return page_index;
    }

    /**
     * Returns the stored list reference itself, so adding or removing rows through it changes this
     * bean; the result is null if data_list was never set.
     */
    public List<DataListBean> getData_list() {
        return data_list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public void setData_list(List<DataListBean> data_list) {
        this.data_list = data_list;
    }

    /**
     * One row of data_list; unlike the client beans it does not implement Serializable.
     */
    public static class DataListBean {

        public int id;
        public String name;
        public String cover;
        public String overview;
        public int category_id;
        public String category_name;
        public int likes;
        public int comments;
        /**
         * Typed as Object, so its runtime type depends on whatever stored it; check with
         * instanceof before casting, and expect null.
         */
        public Object is_top_text;
        public int shares;
        public int visits;
        /**
         * post_time is kept as a String, not parsed into a date, so any sorting or formatting by
         * time has to be done by callers.
         */
        public String post_time;
        /**
         * is_pass and is_show are raw ints; is_pass_text sits beside them as a separate String,
         * and nothing here derives the text from the int or keeps them consistent.
         */
        public int is_pass;
        public int is_show;
        public String is_pass_text;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getOverview() {
            return overview;
        }

        public int getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public int getLikes() {
            return likes;
        }

        public int getComments() {
            return comments;
        }

        /**
         * Returns the Object as stored, with no cast or conversion.
         */
        public Object getIs_top_text() {
            return is_top_text;
        }

        public int getShares() {
            return shares;
        }

        public int getVisits() {
            return visits;
        }

        public String getPost_time() {
            return post_time;
        }

        public int getIs_pass() {
            return is_pass;
        }

        public int getIs_show() {
            return is_show;
        }

        public String getIs_pass_text() {
            return is_pass_text;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setOverview(String overview) {
            this.overview = overview;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public void setIs_top_text(Object is_top_text) {
            this.is_top_text = is_top_text;
        }

        public void setShares(int shares) {
            this.shares = shares;
        }

        public void setVisits(int visits) {
            this.visits = visits;
        }

        public void setPost_time(String post_time) {
            this.post_time = post_time;
        }

        public void setIs_pass(int is_pass) {
            this.is_pass = is_pass;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public void setIs_pass_text(String is_pass_text) {
            this.is_pass_text = is_pass_text;
        }
    }
}
