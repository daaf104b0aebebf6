package com.example.agoldenkey.business.mine.bean;

public class MineTeamHeaderBean {

    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public UserDataBean user_data;
        public int team_num;
        public String all_payment;

        public UserDataBean getUser_data() {
            return user_data;
        }

        public int getTeam_num() {
            return team_num;
        }

        public String getAll_payment() {
            return all_payment;
        }

        public void setUser_data(UserDataBean user_data) {
            this.user_data = user_data;
        }

        public void setTeam_num(int team_num) {
            this.team_num = team_num;
        }

        public void setAll_payment(String all_payment) {
            this.all_payment = all_payment;
        }

        public static class UserDataBean {

            public String avatar;
            public String name;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
