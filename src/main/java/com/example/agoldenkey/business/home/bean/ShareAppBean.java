/*
 * Carries share details in a code, message and data layout. The data holds a title, overview, URL,
 * type, location, an h5 string and two image strings, plus the id, name and avatar of a user.
 * Values are stored and returned as given through public fields or getters and setters, with no
 * checks. Its DataBean shares most field names with ShareBean.DataBean but is a separate type, so
 * one cannot be assigned to the other.
 */
package com.example.agoldenkey.business.home.bean;

public class ShareAppBean {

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

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Compared with ShareBean.DataBean, this type has h5 and share_location and lacks row_id.
     */
    public static class DataBean {

        /**
         * Every string field starts as null, so a caller building a link or loading an image from
         * one must handle null.
         */
        public String h5;
        public String share_image;
        public String share_small_image;
        public String share_url;
        public String share_overview;
        public String share_location;
        public String share_title;
        public String share_type;
        /**
         * user_id is an int, so an unset value reads as 0 rather than null.
         */
        public int user_id;
        public String user_avatar;
        public String user_name;

        public String getH5() {
            return h5;
        }

        public String getShare_image() {
            return share_image;
        }

        public String getShare_small_image() {
            return share_small_image;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getShare_overview() {
            return share_overview;
        }

        public String getShare_location() {
            return share_location;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_type() {
            return share_type;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setH5(String h5) {
            this.h5 = h5;
        }

        public void setShare_image(String share_image) {
            this.share_image = share_image;
        }

        public void setShare_small_image(String share_small_image) {
            this.share_small_image = share_small_image;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setShare_overview(String share_overview) {
            this.share_overview = share_overview;
        }

        public void setShare_location(String share_location) {
            this.share_location = share_location;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public void setShare_type(String share_type) {
            this.share_type = share_type;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
