/*
 * Holds a status code and a summary DataBean: the user's avatar and name in a nested UserDataBean,
 * a team member count and a total payment amount. Getters only read fields.
 */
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

    public static class DataBean {

        public UserDataBean user_data;
        public int team_num;
        /**
         * The total is a string, unlike the int team_num, so sums need parsing.
         */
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

        public static class UserDataBean {

            public String avatar;
            public String name;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }
        }
    }
}
