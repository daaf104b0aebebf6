/*
 * Models a response with a status code, a message and a data object that splits people into two
 * parallel groups, customers and fans. Each group holds a count and a list of titled sections, and
 * each section holds a list of person records; the customer and fan records share nearly the same
 * fields but are separate classes. Every type here implements Serializable, so the whole tree can
 * pass through Java serialization as long as the List instances stored in it are serializable too.
 * All fields are public, and the getters and setters read or write them directly without checks.
 */
package com.example.agoldenkey.business.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Declares code, msg and data itself instead of extending BaseResponseBean; code reads 0 and msg
 * and data read null until set.
 */
public class MineClientRvBean implements Serializable {

    public int code;
    public String msg;
    /**
     * data is null when never set, so a caller reaching customer or fans has to guard against null
     * at each nesting level.
     */
    public DataBeanXX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanXX getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBeanXX data) {
        this.data = data;
    }

    /**
     * Groups the two sections; customer and fans are independent objects, and either may be null
     * without affecting the other.
     */
    public static class DataBeanXX implements Serializable {

        public CustomerBean customer;
        public FansBean fans;

        public CustomerBean getCustomer() {
            return customer;
        }

        public FansBean getFans() {
            return fans;
        }

        public void setCustomer(CustomerBean customer) {
            this.customer = customer;
        }

        public void setFans(FansBean fans) {
            this.fans = fans;
        }

        /**
         * count is stored separately from list, and nothing here ties it to the number of sections
         * in list or to the records inside them.
         */
        public static class CustomerBean implements Serializable {

            public int count;
            public List<ListBean> list;

            public int getCount() {
                return count;
            }

            /**
             * Returns the stored list reference itself, not a copy, so edits through it change
             * this bean.
             */
            public List<ListBean> getList() {
                return list;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One titled section of customer records; title and data are set independently, and
             * data may be null or empty.
             */
            public static class ListBean implements Serializable {

                public String title;
                public List<DataBean> data;

                public String getTitle() {
                    return title;
                }

                public List<DataBean> getData() {
                    return data;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setData(List<DataBean> data) {
                    this.data = data;
                }

                /**
                 * Customer record; it carries every field of the fan record DataBeanX plus
                 * student_level_text, so code copying from one to the other must handle that extra
                 * field.
                 */
                public static class DataBean implements Serializable {

                    public String name;
                    public String letter;
                    public int id;
                    /**
                     * user_type and user_type_text are both Strings kept side by side, and nothing
                     * here keeps the text in step with the code value.
                     */
                    public String user_type;
                    public String user_type_text;
                    /**
                     * member_payment and total_payment are doubles, so decimal amounts are stored
                     * as binary approximations; for example 0.1 + 0.2 gives 0.30000000000000004,
                     * so display code needs explicit rounding.
                     */
                    public double member_payment;
                    public String team_member_time;
                    public String mobile;
                    public String is_valid_text;
                    /**
                     * sex is a raw int with no text counterpart in this class, unlike user_type
                     * and student_level.
                     */
                    public int sex;
                    /**
                     * pid_str is held as a single String; nothing here splits or parses it.
                     */
                    public String pid_str;
                    /**
                     * student_level and student_level_text are set independently; nothing derives
                     * one from the other.
                     */
                    public String student_level;
                    public String student_level_text;
                    public double total_payment;
                    public String avatar;

                    public String getName() {
                        return name;
                    }

                    public String getLetter() {
                        return letter;
                    }

                    public int getId() {
                        return id;
                    }

                    public String getUser_type() {
                        return user_type;
                    }

                    public String getUser_type_text() {
                        return user_type_text;
                    }

                    /**
                     * Returns the raw double as stored, without rounding.
                     */
                    public double getMember_payment() {
                        return member_payment;
                    }

                    public String getTeam_member_time() {
                        return team_member_time;
                    }

                    public String getMobile() {
                        return mobile;
                    }

                    public String getIs_valid_text() {
                        return is_valid_text;
                    }

                    public int getSex() {
                        return sex;
                    }

                    public String getPid_str() {
                        return pid_str;
                    }

                    public String getStudent_level() {
                        return student_level;
                    }

                    public String getStudent_level_text() {
                        return student_level_text;
                    }

                    public double getTotal_payment() {
                        return total_payment;
                    }

                    public String getAvatar() {
                        return avatar;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setLetter(String letter) {
                        this.letter = letter;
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

                    public void setMember_payment(double member_payment) {
                        this.member_payment = member_payment;
                    }

                    public void setTeam_member_time(String team_member_time) {
                        this.team_member_time = team_member_time;
                    }

                    public void setMobile(String mobile) {
                        this.mobile = mobile;
                    }

                    public void setIs_valid_text(String is_valid_text) {
                        this.is_valid_text = is_valid_text;
                    }

                    public void setSex(int sex) {
                        this.sex = sex;
                    }

                    public void setPid_str(String pid_str) {
                        this.pid_str = pid_str;
                    }

                    public void setStudent_level(String student_level) {
                        this.student_level = student_level;
                    }

                    public void setStudent_level_text(String student_level_text) {
                        this.student_level_text = student_level_text;
                    }

                    public void setTotal_payment(double total_payment) {
                        this.total_payment = total_payment;
                    }

                    public void setAvatar(String avatar) {
                        this.avatar = avatar;
                    }
                }
            }
        }

        /**
         * Mirrors CustomerBean with its own nested classes ListBeanX and DataBeanX; the shapes
         * match, but the types differ, so a List<ListBean> cannot be assigned to list here without
         * converting each element.
         */
        public static class FansBean implements Serializable {

            public int count;
            /**
             * As in CustomerBean, count is independent of list and is not checked against its
             * size.
             */
            public List<ListBeanX> list;

            public int getCount() {
                return count;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }

            /**
             * Titled section of fan records, same shape as CustomerBean.ListBean but typed with
             * DataBeanX.
             */
            public static class ListBeanX implements Serializable {

                public String title;
                public List<DataBeanX> data;

                public String getTitle() {
                    return title;
                }

                public List<DataBeanX> getData() {
                    return data;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setData(List<DataBeanX> data) {
                    this.data = data;
                }

                /**
                 * Fan record; it has the same fields and types as the customer DataBean except
                 * that it lacks student_level_text.
                 */
                public static class DataBeanX implements Serializable {

                    public String name;
                    public String letter;
                    public int id;
                    public String user_type;
                    public String user_type_text;
                    public double member_payment;
                    public String team_member_time;
                    public String mobile;
                    public String is_valid_text;
                    public int sex;
                    public String pid_str;
                    /**
                     * student_level has no text twin in this class, so anything that reads
                     * student_level_text from a customer record has nothing matching here.
                     */
                    public String student_level;
                    /**
                     * total_payment is a double like member_payment, with the same rounding
                     * behaviour.
                     */
                    public double total_payment;
                    public String avatar;

                    public String getName() {
                        return name;
                    }

                    public String getLetter() {
                        return letter;
                    }

                    public int getId() {
                        return id;
                    }

                    public String getUser_type() {
                        return user_type;
                    }

                    public String getUser_type_text() {
                        return user_type_text;
                    }

                    public double getMember_payment() {
                        return member_payment;
                    }

                    public String getTeam_member_time() {
                        return team_member_time;
                    }

                    public String getMobile() {
                        return mobile;
                    }

                    public String getIs_valid_text() {
                        return is_valid_text;
                    }

                    public int getSex() {
                        return sex;
                    }

                    public String getPid_str() {
                        return pid_str;
                    }

                    public String getStudent_level() {
                        return student_level;
                    }

                    public double getTotal_payment() {
                        return total_payment;
                    }

                    public String getAvatar() {
                        return avatar;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setLetter(String letter) {
                        this.letter = letter;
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

                    public void setMember_payment(double member_payment) {
                        this.member_payment = member_payment;
                    }

                    public void setTeam_member_time(String team_member_time) {
                        this.team_member_time = team_member_time;
                    }

                    public void setMobile(String mobile) {
                        this.mobile = mobile;
                    }

                    public void setIs_valid_text(String is_valid_text) {
                        this.is_valid_text = is_valid_text;
                    }

                    public void setSex(int sex) {
                        this.sex = sex;
                    }

                    public void setPid_str(String pid_str) {
                        this.pid_str = pid_str;
                    }

                    public void setStudent_level(String student_level) {
                        this.student_level = student_level;
                    }

                    public void setTotal_payment(double total_payment) {
                        this.total_payment = total_payment;
                    }

                    public void setAvatar(String avatar) {
                        this.avatar = avatar;
                    }
                }
            }
        }
    }
}
