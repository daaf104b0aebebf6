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

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        public int id;
        public String user_type;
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

        public void setId(int id) {
            this.id = id;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public void setUser_type_text(String user_type_text) {
            this.user_type_text = user_type_text;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTeam_member_time(String team_member_time) {
            this.team_member_time = team_member_time;
        }

        public void setMember_payment(String member_payment) {
            this.member_payment = member_payment;
        }
    }
}
