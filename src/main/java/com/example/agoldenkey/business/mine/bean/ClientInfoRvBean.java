package com.example.agoldenkey.business.mine.bean;

public class ClientInfoRvBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public String avatar;
        public int sex;
        public String name;
        public String mobile;
        public String user_type_text;

        public String getAvatar() {
            return avatar;
        }

        public int getSex() {
            return sex;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUser_type_text() {
            return user_type_text;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setUser_type_text(String user_type_text) {
            this.user_type_text = user_type_text;
        }
    }
}
