/*
 * Each member row has an id, a user type as both a code and a text field, an avatar, name, join
 * time and payment total, all read through getters. count sits beside the list with its own
 * getter.
 */
package com.example.agoldenkey.business.mine.bean;

import java.util.List;

/**
 * One page of team members (payload of BaseResponseBean).
 */
public class MineTeamRvBean {

    public int count;
    public List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public int id;
        public String user_type;
        /**
         * Both type fields are strings, and neither is derived from the other here.
         */
        public String user_type_text;
        public String avatar;
        public String name;
        public String team_member_time;
        public String member_payment;

        public int getId() {
            return id;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getUser_type_text() {
            return user_type_text;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getTeam_member_time() {
            return team_member_time;
        }

        public String getMember_payment() {
            return member_payment;
        }
    }
}
