/*
 * Models a response whose data holds a count and a list of stage entries, each describing one
 * stage of an enrolled subject with its time range, area and addresses, plus a nested list of
 * per-person enrollment records. Data nests one way: code and msg at the top, then DataBean, then
 * ListBean entries, then ClassEnrollConBean records. Every field is public, and each getter or
 * setter reads or writes its field directly with no checks, so ints read 0 and references read
 * null until set. None of these classes implements Serializable, unlike the classes in
 * MineClientRvBean.
 */
package com.example.agoldenkey.business.mine.bean;

import java.util.List;

/**
 * Declares code, msg and data itself rather than extending BaseResponseBean.
 */
public class MineCouFraRvBean {

    public int code;
    public String msg;
    /**
     * data is null until set, so callers must check it before reading count or list.
     */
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

    /**
     * count is set independently of list, and nothing here ensures it equals list.size().
     */
    public static class DataBean {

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

        /**
         * One stage entry; its subject_stage_id, user_id and is_sign also appear on each
         * ClassEnrollConBean, but the two levels are stored separately and nothing keeps them in
         * step.
         */
        public static class ListBean {

            public int id;
            public String enroll_subject_name;
            public int subject_stage_id;
            public int is_sign;
            public String stage_area;
            public int user_id;
            /**
             * Start and end times are Strings; nothing here parses them or checks that the start
             * comes before the end.
             */
            public String stage_start_time;
            public String stage_end_time;
            public String stage_name;
            /**
             * class_detail_address and sign_detail_address are separate Strings set independently;
             * either may be null while the other is filled.
             */
            public String class_detail_address;
            public String sign_detail_address;
            /**
             * class_enroll_con may be null or empty; callers iterating it must handle both.
             */
            public List<ClassEnrollConBean> class_enroll_con;

            public String getClass_detail_address() {
                return class_detail_address;
            }

            /**
             * Returns the stored list reference itself, so edits through it change this entry.
             */
            public List<ClassEnrollConBean> getClass_enroll_con() {
                return class_enroll_con;
            }


            public void setClass_detail_address(String class_detail_address) {
                this.class_detail_address = class_detail_address;
            }

            public void setClass_enroll_con(List<ClassEnrollConBean> class_enroll_con) {
                this.class_enroll_con = class_enroll_con;
            }


            public String getSign_detail_address() {
                return sign_detail_address;
            }

            public void setSign_detail_address(String sign_detail_address) {
                this.sign_detail_address = sign_detail_address;
            }

            public int getId() {
                return id;
            }

            public String getEnroll_subject_name() {
                return enroll_subject_name;
            }

            public int getSubject_stage_id() {
                return subject_stage_id;
            }

            public int getIs_sign() {
                return is_sign;
            }

            public String getStage_area() {
                return stage_area;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getStage_start_time() {
                return stage_start_time;
            }

            public String getStage_end_time() {
                return stage_end_time;
            }

            public String getStage_name() {
                return stage_name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setEnroll_subject_name(String enroll_subject_name) {
                this.enroll_subject_name = enroll_subject_name;
            }

            public void setSubject_stage_id(int subject_stage_id) {
                this.subject_stage_id = subject_stage_id;
            }

            public void setIs_sign(int is_sign) {
                this.is_sign = is_sign;
            }

            public void setStage_area(String stage_area) {
                this.stage_area = stage_area;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setStage_start_time(String stage_start_time) {
                this.stage_start_time = stage_start_time;
            }

            public void setStage_end_time(String stage_end_time) {
                this.stage_end_time = stage_end_time;
            }

            public void setStage_name(String stage_name) {
                this.stage_name = stage_name;
            }

            /**
             * One person's enrollment record within a stage; most status fields are raw ints, and
             * several have text twins such as point_status_text, worker_type_text, is_sign_text
             * and user_type_text that nothing here derives from or checks against the ints.
             */
            public static class ClassEnrollConBean {

                public int id;
                public int class_enroll_id;
                public int subject_id;
                public int subject_stage_id;
                public int user_id;
                public String user_name;
                public String mobile;
                /**
                 * is_del is only stored here; nothing in this class filters records by it.
                 */
                public int is_del;
                public int point_status;
                /**
                 * point_status, add_point_num and points are separate ints, and nothing here
                 * computes one from the others.
                 */
                public int add_point_num;
                public int is_monitor;
                public int is_sign;
                public int is_pass;
                /**
                 * user_type is an int here, whereas the record beans in MineClientRvBean store
                 * user_type as a String, so values cannot be copied across without conversion.
                 */
                public int user_type;
                public int is_assign;
                /**
                 * worker_type, sign_time and is_sign_text are typed as Object, so their runtime
                 * type depends on what stored them; check with instanceof before casting, and
                 * expect null.
                 */
                public Object worker_type;
                public String face_image;
                public String avatar;
                /**
                 * id_card and the two id_card_photo fields are plain Strings; nothing here checks
                 * their format or content.
                 */
                public String id_card;
                public int points;
                public String id_card_photo_front;
                public String id_card_photo_behind;
                public String num;
                /**
                 * create_time and update_time are Strings while sign_time is Object, so comparing
                 * or sorting records by time needs parsing and type checks by callers.
                 */
                public String create_time;
                public String update_time;
                public Object sign_time;
                public String point_status_text;
                public String worker_type_text;
                public Object is_sign_text;
                public String sex_text;
                /**
                 * student_level is a String, unlike the int status fields around it, and this
                 * class has no text twin for it.
                 */
                public String student_level;
                public String user_type_text;

                public int getId() {
                    return id;
                }

                public int getClass_enroll_id() {
                    return class_enroll_id;
                }

                public int getSubject_id() {
                    return subject_id;
                }

                public int getSubject_stage_id() {
                    return subject_stage_id;
                }

                public int getUser_id() {
                    return user_id;
                }

                public String getUser_name() {
                    return user_name;
                }

                public String getMobile() {
                    return mobile;
                }

                public int getIs_del() {
                    return is_del;
                }

                public int getPoint_status() {
                    return point_status;
                }

                public int getAdd_point_num() {
                    return add_point_num;
                }

                public int getIs_monitor() {
                    return is_monitor;
                }

                public int getIs_sign() {
                    return is_sign;
                }

                public int getIs_pass() {
                    return is_pass;
                }

                public int getUser_type() {
                    return user_type;
                }

                public int getIs_assign() {
                    return is_assign;
                }

                /**
                 * Returns the Object as stored; callers must check its type before casting.
                 */
                public Object getWorker_type() {
                    return worker_type;
                }

                public String getFace_image() {
                    return face_image;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getId_card() {
                    return id_card;
                }

                public int getPoints() {
                    return points;
                }

                public String getId_card_photo_front() {
                    return id_card_photo_front;
                }

                public String getId_card_photo_behind() {
                    return id_card_photo_behind;
                }

                public String getNum() {
                    return num;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public String getUpdate_time() {
                    return update_time;
                }

                /**
                 * Returns sign_time as a raw Object with no conversion to a String or date.
                 */
                public Object getSign_time() {
                    return sign_time;
                }

                public String getPoint_status_text() {
                    return point_status_text;
                }

                public String getWorker_type_text() {
                    return worker_type_text;
                }

                /**
                 * Returns is_sign_text as a raw Object, independent of the int is_sign.
                 */
                public Object getIs_sign_text() {
                    return is_sign_text;
                }

                public String getSex_text() {
                    return sex_text;
                }

                public String getStudent_level() {
                    return student_level;
                }

                public String getUser_type_text() {
                    return user_type_text;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setClass_enroll_id(int class_enroll_id) {
                    this.class_enroll_id = class_enroll_id;
                }

                public void setSubject_id(int subject_id) {
                    this.subject_id = subject_id;
                }

                public void setSubject_stage_id(int subject_stage_id) {
                    this.subject_stage_id = subject_stage_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public void setIs_del(int is_del) {
                    this.is_del = is_del;
                }

                public void setPoint_status(int point_status) {
                    this.point_status = point_status;
                }

                public void setAdd_point_num(int add_point_num) {
                    this.add_point_num = add_point_num;
                }

                public void setIs_monitor(int is_monitor) {
                    this.is_monitor = is_monitor;
                }

                public void setIs_sign(int is_sign) {
                    this.is_sign = is_sign;
                }

                public void setIs_pass(int is_pass) {
                    this.is_pass = is_pass;
                }

                public void setUser_type(int user_type) {
                    this.user_type = user_type;
                }

                public void setIs_assign(int is_assign) {
                    this.is_assign = is_assign;
                }

                public void setWorker_type(Object worker_type) {
                    this.worker_type = worker_type;
                }

                public void setFace_image(String face_image) {
                    this.face_image = face_image;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setId_card(String id_card) {
                    this.id_card = id_card;
                }

                public void setPoints(int points) {
                    this.points = points;
                }

                public void setId_card_photo_front(String id_card_photo_front) {
                    this.id_card_photo_front = id_card_photo_front;
                }

                public void setId_card_photo_behind(String id_card_photo_behind) {
                    this.id_card_photo_behind = id_card_photo_behind;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public void setUpdate_time(String update_time) {
                    this.update_time = update_time;
                }

                public void setSign_time(Object sign_time) {
                    this.sign_time = sign_time;
                }

                public void setPoint_status_text(String point_status_text) {
                    this.point_status_text = point_status_text;
                }

                public void setWorker_type_text(String worker_type_text) {
                    this.worker_type_text = worker_type_text;
                }

                public void setIs_sign_text(Object is_sign_text) {
                    this.is_sign_text = is_sign_text;
                }

                public void setSex_text(String sex_text) {
                    this.sex_text = sex_text;
                }

                public void setStudent_level(String student_level) {
                    this.student_level = student_level;
                }

                public void setUser_type_text(String user_type_text) {
                    this.user_type_text = user_type_text;
                }
            }
        }
    }
}
