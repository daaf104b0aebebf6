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

        public List<SignDetailBean> sign_detail;

        public List<SignDetailBean> getSign_detail() {
            return sign_detail;
        }

        public void setSign_detail(List<SignDetailBean> sign_detail) {
            this.sign_detail = sign_detail;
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

            public void setGroup_id(int group_id) {
                this.group_id = group_id;
            }

            public void setTeacher(String teacher) {
                this.teacher = teacher;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                public String user_name;
                public String real_name;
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

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }

                public void setReal_name(String real_name) {
                    this.real_name = real_name;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public void setIs_sign_text(String is_sign_text) {
                    this.is_sign_text = is_sign_text;
                }
            }
        }
    }
}
