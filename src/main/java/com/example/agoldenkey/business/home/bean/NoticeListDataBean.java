/*
 * Holds a list of notice records together with a separate count. Each record keeps its text, name,
 * overview and creation time as strings, flags as ints and target-user data in three differently
 * typed fields. There is no code or message wrapper in this class.
 */
package com.example.agoldenkey.business.home.bean;

import java.util.List;

public class NoticeListDataBean {

    /**
     * Not tied to notice_list.size(), and setCount and setNotice_list each change one without the
     * other. A count of 10 may sit beside a list of 3 entries or a null list.
     */
    public int count;
    public List<NoticeListBean> notice_list;

    public int getCount() {
        return count;
    }

    public List<NoticeListBean> getNotice_list() {
        return notice_list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Keeps the given list reference, so the bean shares that list with its caller.
     */
    public void setNotice_list(List<NoticeListBean> notice_list) {
        this.notice_list = notice_list;
    }

    public static class NoticeListBean {

        public String content;
        public String create_time;
        public int id;
        /**
         * is_del and is_push are ints with no range check.
         */
        public int is_del;
        public int is_push;
        public String name;
        public String overview;
        /**
         * user_type is Object, user_type_target a String and user_type_target_text a list of
         * strings; nothing here converts between the three.
         */
        public Object user_type;
        public String user_type_target;
        public List<String> user_type_target_text;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        public int getIs_del() {
            return is_del;
        }

        public int getIs_push() {
            return is_push;
        }

        public String getName() {
            return name;
        }

        public String getOverview() {
            return overview;
        }

        public Object getUser_type() {
            return user_type;
        }

        public String getUser_type_target() {
            return user_type_target;
        }

        public List<String> getUser_type_target_text() {
            return user_type_target_text;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public void setIs_push(int is_push) {
            this.is_push = is_push;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOverview(String overview) {
            this.overview = overview;
        }

        public void setUser_type(Object user_type) {
            this.user_type = user_type;
        }

        public void setUser_type_target(String user_type_target) {
            this.user_type_target = user_type_target;
        }

        public void setUser_type_target_text(List<String> user_type_target_text) {
            this.user_type_target_text = user_type_target_text;
        }
    }
}
