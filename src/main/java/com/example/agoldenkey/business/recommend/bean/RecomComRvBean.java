/*
 * Holds one page of records under the base response type: a total count, the page index and page
 * size as ints, and a list of entries. Each entry carries an article id, the user's id, name and
 * avatar, comment and reply text, string timestamps and several int flags. Both classes only store
 * values: every field is public and also has a plain getter and setter, with no checks, copying or
 * defaults beyond Java's own.
 */
package com.example.agoldenkey.business.recommend.bean;

import com.example.agoldenkey.base.BaseResponseBean;

import java.util.List;

public class RecomComRvBean extends BaseResponseBean {

    /**
     * Total across all pages, as opposed to list.size(), which covers one page at most. For
     * example, count 45 with page_size 20 spans three pages.
     */
    public int count;
    public int page_index;
    public int page_size;
    /**
     * Null until set. getList returns this same list object, so changes a caller makes to it show
     * up here.
     */
    public List<ListBean> list;

    public int getCount() {
        return count;
    }

    public int getPage_index() {
        return page_index;
    }

    public int getPage_size() {
        return page_size;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One element of list. Its int fields read 0 and its String fields read null until assigned.
     */
    public static class ListBean {

        public int article_id;
        /**
         * audit_status holds a number and audit_status_text a separate string, and nothing in this
         * class keeps the two consistent.
         */
        public int audit_status;
        public String audit_status_text;
        public String avatar;
        public String comment;
        public String create_time;
        public int id;
        public String image;
        /**
         * is_del and is_valid are ints, not booleans, and this class gives their values no
         * meaning.
         */
        public int is_del;
        public int is_valid;
        public String name;
        /**
         * Typed as Object, so it can hold a value of any type or null, and callers must check its
         * type before using it.
         */
        public Object reason;
        public String reply;
        public String update_time;
        public int user_id;
        public String user_name;

        /**
         * Plain accessors follow. Each one returns or replaces exactly one field, with no
         * conversion.
         */
        public int getArticle_id() {
            return article_id;
        }

        public int getAudit_status() {
            return audit_status;
        }

        public String getAudit_status_text() {
            return audit_status_text;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getComment() {
            return comment;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getIs_del() {
            return is_del;
        }

        public int getIs_valid() {
            return is_valid;
        }

        public String getName() {
            return name;
        }

        public Object getReason() {
            return reason;
        }

        public String getReply() {
            return reply;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setArticle_id(int article_id) {
            this.article_id = article_id;
        }

        public void setAudit_status(int audit_status) {
            this.audit_status = audit_status;
        }

        public void setAudit_status_text(String audit_status_text) {
            this.audit_status_text = audit_status_text;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public void setIs_valid(int is_valid) {
            this.is_valid = is_valid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReason(Object reason) {
            this.reason = reason;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
