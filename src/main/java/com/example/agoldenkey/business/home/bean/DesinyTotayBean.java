/*
 * Wraps a response with a numeric code, a message and a data object, where the data holds one
 * detail record nested two levels down. Reading the detail takes getData() then
 * getDestiny_detail(), and either step yields null if that level was never set, since nothing here
 * creates the inner objects. The detail record mixes counters (comments, likes, shares, visits),
 * text (name, overview, content), date and time strings and flags. All fields are public with
 * matching getters and setters and no validation.
 */
package com.example.agoldenkey.business.home.bean;

/**
 * Unlike DesinyCommentBean, this class does not extend BaseResponseBean and declares code and msg
 * itself.
 */
public class DesinyTotayBean {

    /**
     * Defaults to 0 when unset, so a missing code and a code of 0 look the same to callers.
     */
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

    public static class DataBean {

        /**
         * Null until set; DataBean has no other field, so it only holds this one reference.
         */
        public DestinyDetailBean destiny_detail;

        public DestinyDetailBean getDestiny_detail() {
            return destiny_detail;
        }

        public void setDestiny_detail(DestinyDetailBean destiny_detail) {
            this.destiny_detail = destiny_detail;
        }

        public static class DestinyDetailBean {

            /**
             * The four counters are ints with no bound checks. Incrementing one at
             * Integer.MAX_VALUE wraps it to a negative number.
             */
            public int comments;
            public String content;
            public String create_time;
            /**
             * destiny_date, push_time, create_time and update_time are separate raw strings; none
             * is derived from another here.
             */
            public String destiny_date;
            public int id;
            /**
             * Typed Object, so a stored value of any type passes through unchecked.
             */
            public Object image;
            public int is_del;
            /**
             * The only boolean in the record. Its getter is named getIs_like rather than using an
             * is prefix, which matters to any code that looks up getters by name.
             */
            public boolean is_like;
            public int is_valid;
            public int likes;
            public String name;
            public String overview;
            public String push_time;
            public int shares;
            public String update_time;
            public int user_id;
            public int visits;
            public int getComments() {
                return comments;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getDestiny_date() {
                return destiny_date;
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

            public boolean getIs_like() {
                return is_like;
            }

            public int getIs_valid() {
                return is_valid;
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

            public String getPush_time() {
                return push_time;
            }

            public int getShares() {
                return shares;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getVisits() {
                return visits;
            }

            public void setComments(int comments) {
                this.comments = comments;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setDestiny_date(String destiny_date) {
                this.destiny_date = destiny_date;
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

            public void setIs_like(boolean is_like) {
                this.is_like = is_like;
            }

            public void setIs_valid(int is_valid) {
                this.is_valid = is_valid;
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

            public void setPush_time(String push_time) {
                this.push_time = push_time;
            }

            public void setShares(int shares) {
                this.shares = shares;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setVisits(int visits) {
                this.visits = visits;
            }

        }
    }
}
