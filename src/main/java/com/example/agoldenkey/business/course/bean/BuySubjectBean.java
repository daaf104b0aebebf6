/*
 * Uses its own {code, msg, data} envelope rather than BaseResponseBean. data pairs the course
 * being bought (subject_data) with what the server already holds about the buyer (user_data).
 * Every value comes straight from a public field, so a missing key reads as null or 0.
 */
package com.example.agoldenkey.business.course.bean;

/**
 * Response of buy_subject_index: the course being bought and the buyer's saved details.
 */
public class BuySubjectBean {

    /**
     * msg is filled like code but has no getter here, so it must be read through the field.
     */
    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public SubjectDataBean subject_data;
        public UserDataBean user_data;

        public SubjectDataBean getSubject_data() {
            return subject_data;
        }

        public UserDataBean getUser_data() {
            return user_data;
        }

        public static class SubjectDataBean {

            public String home_img;
            public String name;
            public String subject_level;
            /**
             * Kept as the server's string and sent back unchanged with the order.
             */
            public String price;
            /**
             * This is a text flag, as in the course list: the value "1" hides the price.
             */
            public String is_hidden_price;
            public String desc;

            public String getHome_img() {
                return home_img;
            }

            public String getName() {
                return name;
            }

            public String getSubject_level() {
                return subject_level;
            }

            public String getPrice() {
                return price;
            }

            public String getIs_hidden_price() {
                return is_hidden_price;
            }

            public String getDesc() {
                return desc;
            }
        }

        public static class UserDataBean {

            public String real_name;
            public String mobile;
            /**
             * Held as a string, so leading zeros and non-digit characters are kept as sent.
             */
            public String id_card_no;
            public String face_image;
            /**
             * 0 when the user has no agent yet.
             */
            public int agent_id;
            /**
             * agent_num and agent_name belong to the agent named by agent_id. When agent_id is 0
             * there is no agent for them to describe.
             */
            public String agent_num;
            public String agent_name;
            /**
             * 1 man, 2 woman, anything else unset.
             */
            public int sex;
            /**
             * An int flag like agent_id and sex, so a missing key reads as 0.
             */
            public int is_real_name;

            public String getReal_name() {
                return real_name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getId_card_no() {
                return id_card_no;
            }

            public String getFace_image() {
                return face_image;
            }

            public int getAgent_id() {
                return agent_id;
            }

            public String getAgent_num() {
                return agent_num;
            }

            public String getAgent_name() {
                return agent_name;
            }

            public int getSex() {
                return sex;
            }

            public int getIs_real_name() {
                return is_real_name;
            }
        }
    }
}
