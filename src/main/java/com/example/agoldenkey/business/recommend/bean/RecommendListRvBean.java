/*
 * Holds one page of list entries under the base response type: a total count, the page index and
 * page size, and the entries themselves. Each entry carries an id, a category id and name, name,
 * cover, overview and post time strings, counters for comments, likes, shares and visits, and a
 * url_type string. Both classes only store values, through public fields and plain getters and
 * setters.
 */
package com.example.agoldenkey.business.recommend.bean;

import com.example.agoldenkey.base.BaseResponseBean;

import java.util.List;

public class RecommendListRvBean extends BaseResponseBean {

    public int count;
    /**
     * Unlike in RecomComRvBean, page_index and page_size are Strings here. A caller doing
     * arithmetic must parse them first.
     */
    public String page_index;
    public String page_size;
    public List<ListBean> list;

    public int getCount() {
        return count;
    }

    public String getPage_index() {
        return page_index;
    }

    public String getPage_size() {
        return page_size;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPage_index(String page_index) {
        this.page_index = page_index;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * The only field with a starting value. Because it begins as "" instead of null, calling
         * url_type.equals(...) on a fresh entry does not throw, though setUrl_type(null) undoes
         * that.
         */
        public String url_type = "";

        public int category_id;
        public String category_name;
        /**
         * The counters are ints that default to 0, so a counter that was never set looks the same
         * as a real zero.
         */
        public int comments;
        public String cover;
        public int id;
        /**
         * Both of these text fields are Object, so they may hold a string, a number or null and
         * should be read with a type check.
         */
        public Object is_pass_text;
        public Object is_top_text;
        public int likes;
        public String name;
        public String overview;
        public String post_time;
        public int shares;
        public int visits;

        /**
         * Returns the field as stored, which is "" unless setUrl_type has replaced it.
         */
        public String getUrl_type() {
            return url_type;
        }

        public void setUrl_type(String url_type) {
            this.url_type = url_type;
        }

        public int getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public int getComments() {
            return comments;
        }

        public String getCover() {
            return cover;
        }

        public int getId() {
            return id;
        }

        public Object getIs_pass_text() {
            return is_pass_text;
        }

        public Object getIs_top_text() {
            return is_top_text;
        }

        public int getLikes() {
            return likes;
        }

        public String getName() {
            return name;
        }

        public String getOverview() {
            return overview;
        }

        public String getPost_time() {
            return post_time;
        }

        public int getShares() {
            return shares;
        }

        public int getVisits() {
            return visits;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_pass_text(Object is_pass_text) {
            this.is_pass_text = is_pass_text;
        }

        public void setIs_top_text(Object is_top_text) {
            this.is_top_text = is_top_text;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOverview(String overview) {
            this.overview = overview;
        }

        public void setPost_time(String post_time) {
            this.post_time = post_time;
        }

        public void setShares(int shares) {
            this.shares = shares;
        }

        public void setVisits(int visits) {
            this.visits = visits;
        }
    }
}
