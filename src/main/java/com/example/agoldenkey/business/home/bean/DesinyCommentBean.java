/*
 * Holds one page of comment records: the paging numbers count, page_index and page_size sit beside
 * a list of ListBean entries. Each entry carries comment text, reply text, author fields and
 * timestamps. Every field is public and also has a plain getter and setter, so values can be read
 * or written either way with no checks. The class adds these fields to whatever BaseResponseBean
 * carries.
 */
package com.example.agoldenkey.business.home.bean;

import com.example.agoldenkey.base.BaseResponseBean;

import java.util.List;

/**
 * Int fields start at 0 and the list at null until something sets them. A page that was never
 * filled therefore reads as count 0 with a null list rather than an empty one, so check list for
 * null before iterating.
 */
public class DesinyCommentBean extends BaseResponseBean {

    public int count;
    public int page_index;
    public int page_size;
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

    /**
     * Stores the caller's list reference itself, so later changes to that list, or to the one
     * returned by getList, show up in this bean.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Typed Object, like image, so any value can be stored here; a caller must check the
         * runtime type before casting.
         */
        public Object avatar;
        public String comment;
        /**
         * Times are kept as raw strings; this class does no parsing or format check on them.
         */
        public String create_time;
        public int destiny_id;
        public int id;
        public Object image;
        /**
         * The flags is_del and is_valid are plain ints; nothing here limits them to particular
         * values.
         */
        public int is_del;
        public int is_valid;
        public String name;
        public String reply;
        public String update_time;
        public int user_id;
        public String user_name;

        public Object getAvatar() {
            return avatar;
        }

        public String getComment() {
            return comment;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getDestiny_id() {
            return destiny_id;
        }

        public int getId() {
            return id;
        }

        public Object getImage() {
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

        public void setAvatar(Object avatar) {
            this.avatar = avatar;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDestiny_id(int destiny_id) {
            this.destiny_id = destiny_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(Object image) {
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
