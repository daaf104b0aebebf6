/*
 * Holds a status code, message and a DataBean with a list of sign-in groups. Each group names its
 * teacher and mobile and holds a list of people with user name, real name, a number and sign
 * status text. Readers go getData(), getSign_detail(), then each group's getList().
 */
package com.example.agoldenkey.business.mine.bean;

import java.util.List;

public class SinginFormRvBean {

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

    public static class DataBean {

        public List<SignDetailBean> sign_detail;

        public List<SignDetailBean> getSign_detail() {
            return sign_detail;
        }

        public static class SignDetailBean {

            public int group_id;
            public String teacher;
            public String mobile;
            public List<ListBean> list;

            public int getGroup_id() {
                return group_id;
            }

            public String getTeacher() {
                return teacher;
            }

            public String getMobile() {
                return mobile;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                public String user_name;
                public String real_name;
                /**
                 * num and is_sign_text are strings; the sign status arrives as text, not as a
                 * flag, so any check on it means comparing strings.
                 */
                public String num;
                public String is_sign_text;

                public String getUser_name() {
                    return user_name;
                }

                public String getReal_name() {
                    return real_name;
                }

                public String getNum() {
                    return num;
                }

                public String getIs_sign_text() {
                    return is_sign_text;
                }
            }
        }
    }
}
