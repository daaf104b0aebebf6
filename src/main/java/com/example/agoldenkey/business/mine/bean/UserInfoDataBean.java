/*
 * Holds a result made of an int code, a String msg and one DataBean payload. DataBean groups four
 * int counters with a nested UserAddressBean and UserInfoBean. Unlike TxRecordBean, this class
 * does not extend BaseResponseBean and declares code, data and msg itself. Every accessor at each
 * level reads or assigns its field directly, and nothing creates the nested objects. Reaching a
 * user's details through getData().getUser_info() therefore needs a null check at each step.
 */
package com.example.agoldenkey.business.mine.bean;

/**
 * There is no constructor, so code defaults to 0 and data and msg to null until assigned. A caller
 * reading getData() must handle null.
 */
public class UserInfoDataBean {


    public int code;
    /**
     * data holds one payload object rather than a list, unlike data_list in TxRecordBean.
     */
    public DataBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Payload of the result. Its four counters are ints that default to 0, so a counter that was
     * never set cannot be told apart from a real zero.
     */
    public static class DataBean {

        /**
         * The four counters are separate values. They are not summed, capped or checked against
         * each other anywhere in this class.
         */
        public int message_unread_count;
        public int to_pay_order_count;
        public int to_send_order_count;
        public int to_receive_order_count;
        /**
         * user_address and user_info are independent nested objects, and either may be null while
         * the counters hold values.
         */
        public UserAddressBean user_address;
        public UserInfoBean user_info;

        public int getMessage_unread_count() {
            return message_unread_count;
        }

        public int getTo_pay_order_count() {
            return to_pay_order_count;
        }

        public int getTo_receive_order_count() {
            return to_receive_order_count;
        }

        public int getTo_send_order_count() {
            return to_send_order_count;
        }

        /**
         * Returns the nested object itself, so calling a setter on the result changes this
         * DataBean's address in place.
         */
        public UserAddressBean getUser_address() {
            return user_address;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setMessage_unread_count(int message_unread_count) {
            this.message_unread_count = message_unread_count;
        }

        public void setTo_pay_order_count(int to_pay_order_count) {
            this.to_pay_order_count = to_pay_order_count;
        }

        public void setTo_receive_order_count(int to_receive_order_count) {
            this.to_receive_order_count = to_receive_order_count;
        }

        public void setTo_send_order_count(int to_send_order_count) {
            this.to_send_order_count = to_send_order_count;
        }

        public void setUser_address(UserAddressBean user_address) {
            this.user_address = user_address;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        /**
         * Address block of seven String fields with no derived values. area is stored apart from
         * province, city and district, and nothing here builds it from them or keeps them in step.
         */
        public static class UserAddressBean {

            public String name;
            public String mobile;
            public String province;
            public String city;
            public String district;
            public String address;
            public String area;

            public String getAddress() {
                return address;
            }

            public String getArea() {
                return area;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public String getProvince() {
                return province;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProvince(String province) {
                this.province = province;
            }
        }

        /**
         * Flat record holding many fields of mixed types: ints, Strings and doubles. Every
         * accessor is a direct read or write, and no field is computed from another, validated or
         * normalised.
         */
        public static class UserInfoBean {

            public int id;
            public String mobile;
            public String letter;
            public String nickname;
            public String real_name;
            public String id_card_no;
            public String id_card_photo_front;
            public String id_card_photo_behind;
            public String face_image;
            public String avatar;
            /**
             * sex, grade, is_valid, is_del, is_real_name and the other int codes are raw ints that
             * default to 0. Their text forms, such as grade_text and is_valid_text, are separate
             * Strings that are not updated when the ints change.
             */
            public int sex;
            public String birthday;
            /**
             * token here and the token in UpDataShopCartRequestBean are separate fields. Nothing
             * in these classes copies one into the other, so a caller building that request must
             * pass the value across itself.
             */
            public String token;
            public String create_time;
            public String update_time;
            public int grade;
            public int points;
            public String password;
            public int subject_level;
            public String student_level;
            public int is_valid;
            public int is_del;
            public int sort;
            public String account;
            public String user_type;
            /**
             * province, city, district, address and area repeat field names from UserAddressBean,
             * but the two sets are separate storage. Setting one does not change the other, so the
             * two can hold different values for the same user.
             */
            public String province;
            public String city;
            public String district;
            public String address;
            public String area;
            public int is_real_name;
            public String grade_text;
            public String is_valid_text;
            public String email;
            public String user_type_text;
            /**
             * balance is a String while member_payment and total_payment are doubles. Combining
             * them needs a parse of balance first, which fails on null or on non-numeric text.
             */
            public String balance;
            public int ticket_qty;
            public String name;
            /**
             * master_id is an int while agent_id and agent_num are Strings. Comparing or mixing
             * ids of the two kinds needs an explicit conversion, and an unset master_id reads as 0
             * while an unset agent_id reads as null.
             */
            public int master_id;
            public String master_level;
            public String pid_str;
            public String recent_photo;
            public String team_member_time;
            public int user_num;
            /**
             * member_payment and total_payment are stored as binary floating point. A decimal such
             * as 0.1 is held only approximately, so sums and comparisons of these values can show
             * rounding error in their last digits.
             */
            public double member_payment;
            public double total_payment;
            public String agent_num;
            public String agent_id;
            public String agent_name;
            public String openid;

            public String getAccount() {
                return account;
            }

            public String getAddress() {
                return address;
            }

            public String getAgent_id() {
                return agent_id;
            }

            public String getAgent_name() {
                return agent_name;
            }

            public String getAgent_num() {
                return agent_num;
            }

            public String getArea() {
                return area;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getBalance() {
                return balance;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getCity() {
                return city;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getDistrict() {
                return district;
            }

            public String getEmail() {
                return email;
            }

            public String getFace_image() {
                return face_image;
            }

            public int getGrade() {
                return grade;
            }

            public String getGrade_text() {
                return grade_text;
            }

            /**
             * Returns 0 when the id was never set, because the field is a primitive int with no
             * null state.
             */
            public int getId() {
                return id;
            }

            public String getId_card_no() {
                return id_card_no;
            }

            public String getId_card_photo_behind() {
                return id_card_photo_behind;
            }

            public String getId_card_photo_front() {
                return id_card_photo_front;
            }

            /**
             * Returns the raw int as stored, and any value, including ones outside the expected
             * flag range, passes through unchanged.
             */
            public int getIs_del() {
                return is_del;
            }

            public int getIs_real_name() {
                return is_real_name;
            }

            public int getIs_valid() {
                return is_valid;
            }

            public String getIs_valid_text() {
                return is_valid_text;
            }

            public String getLetter() {
                return letter;
            }

            public int getMaster_id() {
                return master_id;
            }

            public String getMaster_level() {
                return master_level;
            }

            /**
             * Returns the double as stored. A missing value reads as 0.0 rather than null.
             */
            public double getMember_payment() {
                return member_payment;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public String getNickname() {
                return nickname;
            }

            public String getOpenid() {
                return openid;
            }

            public String getPassword() {
                return password;
            }

            public String getPid_str() {
                return pid_str;
            }

            public int getPoints() {
                return points;
            }

            public String getProvince() {
                return province;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getRecent_photo() {
                return recent_photo;
            }

            public int getSex() {
                return sex;
            }

            public int getSort() {
                return sort;
            }

            public String getStudent_level() {
                return student_level;
            }

            public int getSubject_level() {
                return subject_level;
            }

            public String getTeam_member_time() {
                return team_member_time;
            }

            public int getTicket_qty() {
                return ticket_qty;
            }

            /**
             * Returns the stored String as is, which is null if the token was never assigned.
             */
            public String getToken() {
                return token;
            }

            public double getTotal_payment() {
                return total_payment;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public int getUser_num() {
                return user_num;
            }

            public String getUser_type() {
                return user_type;
            }

            public String getUser_type_text() {
                return user_type_text;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAgent_id(String agent_id) {
                this.agent_id = agent_id;
            }

            public void setAgent_name(String agent_name) {
                this.agent_name = agent_name;
            }

            public void setAgent_num(String agent_num) {
                this.agent_num = agent_num;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setFace_image(String face_image) {
                this.face_image = face_image;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public void setGrade_text(String grade_text) {
                this.grade_text = grade_text;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setId_card_no(String id_card_no) {
                this.id_card_no = id_card_no;
            }

            public void setId_card_photo_behind(String id_card_photo_behind) {
                this.id_card_photo_behind = id_card_photo_behind;
            }

            public void setId_card_photo_front(String id_card_photo_front) {
                this.id_card_photo_front = id_card_photo_front;
            }

            public void setIs_del(int is_del) {
                this.is_del = is_del;
            }

            public void setIs_real_name(int is_real_name) {
                this.is_real_name = is_real_name;
            }

            /**
             * Accepts any int. No range of allowed values is enforced, and is_valid_text is not
             * updated to match.
             */
            public void setIs_valid(int is_valid) {
                this.is_valid = is_valid;
            }

            public void setIs_valid_text(String is_valid_text) {
                this.is_valid_text = is_valid_text;
            }

            public void setLetter(String letter) {
                this.letter = letter;
            }

            public void setMaster_id(int master_id) {
                this.master_id = master_id;
            }

            public void setMaster_level(String master_level) {
                this.master_level = master_level;
            }

            /**
             * Accepts any double, including negative values, NaN and infinity, with no checks.
             */
            public void setMember_payment(double member_payment) {
                this.member_payment = member_payment;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setOpenid(String openid) {
                this.openid = openid;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setPid_str(String pid_str) {
                this.pid_str = pid_str;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public void setRecent_photo(String recent_photo) {
                this.recent_photo = recent_photo;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStudent_level(String student_level) {
                this.student_level = student_level;
            }

            public void setSubject_level(int subject_level) {
                this.subject_level = subject_level;
            }

            public void setTeam_member_time(String team_member_time) {
                this.team_member_time = team_member_time;
            }

            public void setTicket_qty(int ticket_qty) {
                this.ticket_qty = ticket_qty;
            }

            public void setToken(String token) {
                this.token = token;
            }

            /**
             * Stores the value as given. It is not recomputed from member_payment or any other
             * field, so the two totals can disagree.
             */
            public void setTotal_payment(double total_payment) {
                this.total_payment = total_payment;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public void setUser_num(int user_num) {
                this.user_num = user_num;
            }

            public void setUser_type(String user_type) {
                this.user_type = user_type;
            }

            /**
             * Changing user_type_text does not touch user_type, and the reverse holds too. An edit
             * to either should update both so they stay consistent.
             */
            public void setUser_type_text(String user_type_text) {
                this.user_type_text = user_type_text;
            }
        }
    }
}
