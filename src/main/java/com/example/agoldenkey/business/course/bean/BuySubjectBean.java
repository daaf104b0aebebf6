package com.example.agoldenkey.business.course.bean;

/**
 * Response of buy_subject_index: the course being bought and the buyer's saved details.
 */
public class BuySubjectBean {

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

        public SubjectDataBean subject_data;
        public UserDataBean user_data;

        public SubjectDataBean getSubject_data() {
            return subject_data;
        }

        public void setSubject_data(SubjectDataBean subject_data) {
            this.subject_data = subject_data;
        }

        public UserDataBean getUser_data() {
            return user_data;
        }

        public void setUser_data(UserDataBean user_data) {
            this.user_data = user_data;
        }

        public static class SubjectDataBean {

            public String home_img;
            public String name;
            public String subject_level;
            /**
             * Kept as the server's string and sent back unchanged with the order.
             */
            public String price;
            public String is_hidden_price;
            public String desc;

            public String getHome_img() {
                return home_img;
            }

            public void setHome_img(String home_img) {
                this.home_img = home_img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSubject_level() {
                return subject_level;
            }

            public void setSubject_level(String subject_level) {
                this.subject_level = subject_level;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getIs_hidden_price() {
                return is_hidden_price;
            }

            public void setIs_hidden_price(String is_hidden_price) {
                this.is_hidden_price = is_hidden_price;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        public static class UserDataBean {

            public String real_name;
            public String mobile;
            public String id_card_no;
            public String face_image;
            /**
             * 0 when the user has no agent yet.
             */
            public int agent_id;
            public String agent_num;
            public String agent_name;
            /**
             * 1 man, 2 woman, anything else unset.
             */
            public int sex;
            public int is_real_name;

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getId_card_no() {
                return id_card_no;
            }

            public void setId_card_no(String id_card_no) {
                this.id_card_no = id_card_no;
            }

            public String getFace_image() {
                return face_image;
            }

            public void setFace_image(String face_image) {
                this.face_image = face_image;
            }

            public int getAgent_id() {
                return agent_id;
            }

            public void setAgent_id(int agent_id) {
                this.agent_id = agent_id;
            }

            public String getAgent_num() {
                return agent_num;
            }

            public void setAgent_num(String agent_num) {
                this.agent_num = agent_num;
            }

            public String getAgent_name() {
                return agent_name;
            }

            public void setAgent_name(String agent_name) {
                this.agent_name = agent_name;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getIs_real_name() {
                return is_real_name;
            }

            public void setIs_real_name(int is_real_name) {
                this.is_real_name = is_real_name;
            }
        }
    }
}
