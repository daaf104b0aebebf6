/*
 * Holds a response made of a count plus a list of stage entries, and each stage entry nests its
 * own list of enrolment entries. These fields sit on top of whatever BaseResponseBean carries.
 * Values go in through the public fields or the setters and come out through the fields or the
 * getters. Every accessor only returns or assigns, with no checks, copies or conversions. The
 * three levels, MyCustomerStageListBean, then ListBean, then ClassEnrollConBean, share nothing
 * except the object references held in their lists.
 */
package com.example.agoldenkey.business.mine.bean;

import com.example.agoldenkey.base.BaseResponseBean;

import java.util.List;

/**
 * Extends BaseResponseBean, so any fields that base declares live in the same object beside count
 * and list.
 */
public class MyCustomerStageListBean extends BaseResponseBean {

    /**
     * Reads as 0 when never set. Nothing here compares it with list.size(), so the two can
     * disagree: count 5 can sit beside a list of 2 entries.
     */
    public int count;
    /**
     * Stays null until assigned, so code that iterates it must check for null as well as for an
     * empty list.
     */
    public List<ListBean> list;

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored reference itself, so adding or removing entries through the result
     * changes this bean's list.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Keeps the caller's list without copying it. Later changes the caller makes to that list show
     * up here, and passing null clears the field.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One stage entry. It is static nested, so it can be created without an outer instance and
     * holds no reference back to one.
     */
    public static class ListBean {

        /**
         * Text fields in this class are stored exactly as given; none are trimmed, parsed or
         * checked for null.
         */
        public String class_detail_address;
        /**
         * class_time, sign_time_desc, stage_start_time, stage_end_time and start_time are plain
         * Strings. Comparing or ordering them as times needs parsing by the caller, because this
         * class keeps no date type.
         */
        public String class_time;
        public String enroll_subject_name;
        public int id;
        /**
         * Held as an int, not a boolean. No constants or checks here fix which values are allowed,
         * so any int is accepted, and an unset field reads as 0.
         */
        public int is_sign;
        public String sign_detail_address;
        public String sign_time_desc;
        public String stage_area;
        public String stage_end_time;
        public String stage_name;
        public String stage_start_time;
        public String start_time;
        /**
         * subject_stage_id and user_id read as 0 when unset, and this class cannot tell that apart
         * from a real 0.
         */
        public int subject_stage_id;
        public int user_id;
        /**
         * Nested enrolment entries. This is null until set, and its getter and setter share the
         * reference in the same way as the outer list.
         */
        public List<ClassEnrollConBean> class_enroll_con;

        public String getClass_detail_address() {
            return class_detail_address;
        }

        public List<ClassEnrollConBean> getClass_enroll_con() {
            return class_enroll_con;
        }

        public String getClass_time() {
            return class_time;
        }

        public String getEnroll_subject_name() {
            return enroll_subject_name;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns the raw int with no mapping to text. ClassEnrollConBean carries an is_sign_text
         * beside its own is_sign, but this class has no text counterpart.
         */
        public int getIs_sign() {
            return is_sign;
        }

        public String getSign_detail_address() {
            return sign_detail_address;
        }

        public String getSign_time_desc() {
            return sign_time_desc;
        }

        public String getStage_area() {
            return stage_area;
        }

        public String getStage_end_time() {
            return stage_end_time;
        }

        public String getStage_name() {
            return stage_name;
        }

        public String getStage_start_time() {
            return stage_start_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getSubject_stage_id() {
            return subject_stage_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setClass_detail_address(String class_detail_address) {
            this.class_detail_address = class_detail_address;
        }

        /**
         * Stores the list as given. Nothing checks that each entry's subject_stage_id or user_id
         * matches the values on this stage entry.
         */
        public void setClass_enroll_con(List<ClassEnrollConBean> class_enroll_con) {
            this.class_enroll_con = class_enroll_con;
        }

        public void setClass_time(String class_time) {
            this.class_time = class_time;
        }

        public void setEnroll_subject_name(String enroll_subject_name) {
            this.enroll_subject_name = enroll_subject_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public void setSign_detail_address(String sign_detail_address) {
            this.sign_detail_address = sign_detail_address;
        }

        public void setSign_time_desc(String sign_time_desc) {
            this.sign_time_desc = sign_time_desc;
        }

        public void setStage_area(String stage_area) {
            this.stage_area = stage_area;
        }

        public void setStage_end_time(String stage_end_time) {
            this.stage_end_time = stage_end_time;
        }

        public void setStage_name(String stage_name) {
            this.stage_name = stage_name;
        }

        public void setStage_start_time(String stage_start_time) {
            this.stage_start_time = stage_start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setSubject_stage_id(int subject_stage_id) {
            this.subject_stage_id = subject_stage_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        /**
         * One enrolment entry inside a stage entry. Several fields are typed Object, so they hold
         * whatever was assigned, and callers must check the runtime type before casting or a
         * ClassCastException follows.
         */
        public static class ClassEnrollConBean {
            public int add_point_num;
            public String avatar;
            public int class_enroll_id;
            public String create_time;
            /**
             * Typed Object, as are id_card, the two id_card_photo fields, sign_time and
             * worker_type. Each reads as null until assigned.
             */
            public Object face_image;
            public int id;
            public Object id_card;
            public Object id_card_photo_behind;
            public Object id_card_photo_front;
            /**
             * is_assign, is_del, is_monitor and is_pass are ints with no allowed range enforced
             * here. Any int is stored, and unset ones read as 0.
             */
            public int is_assign;
            public int is_del;
            public int is_monitor;
            public int is_pass;
            /**
             * is_sign and is_sign_text are set independently. Nothing keeps the text in step with
             * the int, so updating one leaves the other as it was.
             */
            public int is_sign;
            public String is_sign_text;
            public String mobile;
            /**
             * num is a String, unlike add_point_num and points, which are ints. Adding it to them
             * needs parsing first.
             */
            public String num;
            /**
             * point_status and point_status_text, like user_type and user_type_text, are two
             * separate fields that no code here keeps consistent.
             */
            public int point_status;
            public String point_status_text;
            /**
             * An int, so any sum a caller builds from it is bounded by Integer.MAX_VALUE and wraps
             * silently past it.
             */
            public int points;
            public String sex_text;
            /**
             * Unlike create_time and update_time, which are Strings, sign_time is an Object, so
             * reading it as text needs a type check first.
             */
            public Object sign_time;
            public String student_level;
            public int subject_id;
            public int subject_stage_id;
            public String update_time;
            public int user_id;
            public String user_name;
            public int user_type;
            public String user_type_text;
            /**
             * worker_type is an Object while worker_type_text is a String. They are set
             * separately, and the text is not derived from the object.
             */
            public Object worker_type;
            public String worker_type_text;

            public int getAdd_point_num() {
                return add_point_num;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getClass_enroll_id() {
                return class_enroll_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public Object getFace_image() {
                return face_image;
            }

            public int getId() {
                return id;
            }

            public Object getId_card() {
                return id_card;
            }

            public Object getId_card_photo_behind() {
                return id_card_photo_behind;
            }

            public Object getId_card_photo_front() {
                return id_card_photo_front;
            }

            public int getIs_assign() {
                return is_assign;
            }

            public int getIs_del() {
                return is_del;
            }

            public int getIs_monitor() {
                return is_monitor;
            }

            public int getIs_pass() {
                return is_pass;
            }

            public int getIs_sign() {
                return is_sign;
            }

            public String getIs_sign_text() {
                return is_sign_text;
            }

            public String getMobile() {
                return mobile;
            }

            public String getNum() {
                return num;
            }

            public int getPoint_status() {
                return point_status;
            }

            public String getPoint_status_text() {
                return point_status_text;
            }

            public int getPoints() {
                return points;
            }

            public String getSex_text() {
                return sex_text;
            }

            /**
             * Returns the stored Object unchanged; no conversion to String happens here.
             */
            public Object getSign_time() {
                return sign_time;
            }

            public String getStudent_level() {
                return student_level;
            }

            public int getSubject_id() {
                return subject_id;
            }

            public int getSubject_stage_id() {
                return subject_stage_id;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public int getUser_type() {
                return user_type;
            }

            public String getUser_type_text() {
                return user_type_text;
            }

            public Object getWorker_type() {
                return worker_type;
            }

            public String getWorker_type_text() {
                return worker_type_text;
            }

            public void setAdd_point_num(int add_point_num) {
                this.add_point_num = add_point_num;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setClass_enroll_id(int class_enroll_id) {
                this.class_enroll_id = class_enroll_id;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setFace_image(Object face_image) {
                this.face_image = face_image;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setId_card(Object id_card) {
                this.id_card = id_card;
            }

            public void setId_card_photo_behind(Object id_card_photo_behind) {
                this.id_card_photo_behind = id_card_photo_behind;
            }

            public void setId_card_photo_front(Object id_card_photo_front) {
                this.id_card_photo_front = id_card_photo_front;
            }

            public void setIs_assign(int is_assign) {
                this.is_assign = is_assign;
            }

            public void setIs_del(int is_del) {
                this.is_del = is_del;
            }

            public void setIs_monitor(int is_monitor) {
                this.is_monitor = is_monitor;
            }

            public void setIs_pass(int is_pass) {
                this.is_pass = is_pass;
            }

            public void setIs_sign(int is_sign) {
                this.is_sign = is_sign;
            }

            public void setIs_sign_text(String is_sign_text) {
                this.is_sign_text = is_sign_text;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setPoint_status(int point_status) {
                this.point_status = point_status;
            }

            public void setPoint_status_text(String point_status_text) {
                this.point_status_text = point_status_text;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public void setSex_text(String sex_text) {
                this.sex_text = sex_text;
            }

            /**
             * Accepts a value of any type, and getSign_time later returns that same object.
             */
            public void setSign_time(Object sign_time) {
                this.sign_time = sign_time;
            }

            public void setStudent_level(String student_level) {
                this.student_level = student_level;
            }

            public void setSubject_id(int subject_id) {
                this.subject_id = subject_id;
            }

            public void setSubject_stage_id(int subject_stage_id) {
                this.subject_stage_id = subject_stage_id;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            public void setUser_type_text(String user_type_text) {
                this.user_type_text = user_type_text;
            }

            public void setWorker_type(Object worker_type) {
                this.worker_type = worker_type;
            }

            public void setWorker_type_text(String worker_type_text) {
                this.worker_type_text = worker_type_text;
            }
        }
    }
}
