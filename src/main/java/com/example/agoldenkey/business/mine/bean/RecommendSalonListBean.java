/*
 * Carries a numeric code, a message and a list of salon records, declaring these three fields
 * itself instead of extending BaseResponseBean. The nested DataBean is a flat holder of many
 * public fields, each paired with a getter and a setter that read or write it directly; no method
 * validates, converts or defaults anything. Accessors are grouped apart from the fields they
 * touch, and sort is declared after its own accessors, which Java allows because member order does
 * not affect resolution. Unset int fields read 0 and unset references read null.
 */
package com.example.agoldenkey.business.mine.bean;

import java.util.List;

public class RecommendSalonListBean {

    /**
     * code reads 0 when never assigned; no method in this class acts on it.
     */
    public int code;
    public String msg;
    /**
     * A list of records that is null until set. getData returns this same reference, so edits made
     * through it change the bean.
     */
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Location fields mix types: province and district are Object, while city, area and address
     * are String. A caller building a full address must convert the Object parts, which may be
     * null, before joining them.
     */
    public static class DataBean {

        public int id;
        public int admin_id;
        public int agent_id;
        public Object province;
        public String city;
        public Object district;
        public String name;
        public int master_id;
        public String master_name;
        public String cover_img;
        public String area;
        public String address;
        /**
         * lon and lat are strings, so turning them into coordinates needs parsing by the caller.
         * An unset value reads null rather than zero.
         */
        public String lon;
        public String lat;
        /**
         * deal_num is an int, so an unset value reads 0 and cannot be told apart from a real zero.
         */
        public int deal_num;
        public String detail_img;
        /**
         * mobile and master_mobile are separate strings; nothing links them or checks their
         * format.
         */
        public String mobile;
        public String salon_desc;
        public String master_desc;
        public String master_mobile;
        public String master_avatar;
        public int user_id;
        public String agent_name;
        /**
         * is_pass is an int with a separate is_pass_text string. Neither setter updates the other,
         * so the two can disagree if only one is set.
         */
        public int is_pass;
        public String is_pass_text;
        public int is_valid;

        /**
         * sort is typed Object, so it returns whatever was assigned, for example an Integer 3 or a
         * String "3", without converting it.
         */
        public Object getSort() {
            return sort;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public Object sort;
        public int is_enroll;
        public int is_del;
        /**
         * is_top and is_top_text are both Object. Unlike is_pass and is_valid, they read null
         * rather than 0 when unset.
         */
        public Object is_top;
        public Object is_top_text;
        public String start_time;
        public String create_time;
        public String update_time;
        public Object comment;
        public String admin_name;
        /**
         * expire_time, start_time and the other time fields are kept as raw strings, with no
         * parsing or ordering checks.
         */
        public String expire_time;
        public String mark;
        public String getAddress() {
            return address;
        }

        public int getAdmin_id() {
            return admin_id;
        }

        public int getAgent_id() {
            return agent_id;
        }

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getCover_img() {
            return cover_img;
        }

        public int getDeal_num() {
            return deal_num;
        }

        public String getDetail_img() {
            return detail_img;
        }

        public Object getDistrict() {
            return district;
        }

        public int getId() {
            return id;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public int getMaster_id() {
            return master_id;
        }

        public String getMaster_avatar() {
            return master_avatar;
        }

        public String getMaster_desc() {
            return master_desc;
        }

        public String getMaster_mobile() {
            return master_mobile;
        }

        public String getMaster_name() {
            return master_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public Object getProvince() {
            return province;
        }

        public String getSalon_desc() {
            return salon_desc;
        }

        /**
         * Setters start here. Each stores its argument unchanged, including null.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setAdmin_id(int admin_id) {
            this.admin_id = admin_id;
        }

        public void setAgent_id(int agent_id) {
            this.agent_id = agent_id;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public void setDeal_num(int deal_num) {
            this.deal_num = deal_num;
        }

        public void setDetail_img(String detail_img) {
            this.detail_img = detail_img;
        }

        public void setDistrict(Object district) {
            this.district = district;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setMaster_id(int master_id) {
            this.master_id = master_id;
        }

        public void setMaster_avatar(String master_avatar) {
            this.master_avatar = master_avatar;
        }

        public void setMaster_desc(String master_desc) {
            this.master_desc = master_desc;
        }

        public void setMaster_mobile(String master_mobile) {
            this.master_mobile = master_mobile;
        }

        public void setMaster_name(String master_name) {
            this.master_name = master_name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvince(Object province) {
            this.province = province;
        }

        public void setSalon_desc(String salon_desc) {
            this.salon_desc = salon_desc;
        }

        /**
         * The accessors from here on cover most of the fields declared after salon_desc, with
         * getters first and then setters.
         */
        public int getUser_id() {
            return user_id;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public int getIs_del() {
            return is_del;
        }

        public int getIs_enroll() {
            return is_enroll;
        }

        public int getIs_pass() {
            return is_pass;
        }

        public Object getIs_top() {
            return is_top;
        }

        public Object getIs_top_text() {
            return is_top_text;
        }

        public int getIs_valid() {
            return is_valid;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getAdmin_name() {
            return admin_name;
        }

        public Object getComment() {
            return comment;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public String getIs_pass_text() {
            return is_pass_text;
        }

        public String getMark() {
            return mark;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public void setIs_enroll(int is_enroll) {
            this.is_enroll = is_enroll;
        }

        public void setIs_pass(int is_pass) {
            this.is_pass = is_pass;
        }

        /**
         * Takes any Object, so the stored value keeps the runtime type the caller passes in.
         */
        public void setIs_top(Object is_top) {
            this.is_top = is_top;
        }

        public void setIs_top_text(Object is_top_text) {
            this.is_top_text = is_top_text;
        }

        public void setIs_valid(int is_valid) {
            this.is_valid = is_valid;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setAdmin_name(String admin_name) {
            this.admin_name = admin_name;
        }

        /**
         * comment is Object, so the value set here comes back with its own runtime type and may be
         * null.
         */
        public void setComment(Object comment) {
            this.comment = comment;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public void setIs_pass_text(String is_pass_text) {
            this.is_pass_text = is_pass_text;
        }

        /**
         * mark, like the other String setters, is stored as given, so an empty string stays empty
         * rather than becoming null.
         */
        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }
    }
}
