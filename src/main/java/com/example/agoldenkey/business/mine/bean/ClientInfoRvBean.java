/*
 * Profile of one client as returned under data: avatar, name, mobile, a numeric sex and a display
 * text for the user type.
 */
package com.example.agoldenkey.business.mine.bean;

public class ClientInfoRvBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String avatar;
        /**
         * sex is a raw integer code; its meaning is left to the screen that shows it.
         */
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
    }
}
