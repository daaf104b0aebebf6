/*
 * Holds one page of notices as a list of rows plus a count; each row carries an id, name, content,
 * read flag and creation time.
 */
package com.example.agoldenkey.business.mine.bean;

import java.util.List;

/**
 * Payload of message_list: one page of the user's notices (MessageActivity).
 */
public class MessageBean {

    /**
     * count has no getter, so callers read the field directly.
     */
    public int count;
    public List<DataListBean> data_list;

    public List<DataListBean> getData_list() {
        return data_list;
    }

    /**
     * One notice: is_read is 1 once read, else 0.
     */
    public static class DataListBean {
        public int id;
        public String name;
        public String content;
        public int is_read;
        public String create_time;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public int getIs_read() {
            return is_read;
        }

        /**
         * The only setter in this bean, letting a screen flip a row's read flag in place after
         * marking it read.
         */
        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
