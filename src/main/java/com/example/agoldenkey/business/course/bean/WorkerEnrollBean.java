/*
 * Holds a parsed response in three nested levels: a top-level code, message and data object; a
 * data object wrapping one record; and that record's list of subject entries. Each class only
 * stores values, with a public field and a matching getter and setter for each, so nothing is
 * validated, copied or converted anywhere. Callers reach a subject by walking getData(), then
 * getData_list(), then getSubject_list(), and any link in that chain is null until it has been
 * set.
 */
package com.example.agoldenkey.business.course.bean;

import java.util.List;

/**
 * The fields are public as well as having accessors, so code can read or change them directly, and
 * the getters and setters add no behaviour beyond that.
 */
public class WorkerEnrollBean {

    /**
     * As an int, code is 0 when never set, so a missing value and an explicit 0 look the same to
     * callers.
     */
    public int code;
    /**
     * Stays null until set, so callers must check it before going deeper into the nested data.
     */
    public DataBean data;
    public String msg;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Wraps exactly one record; despite its name, data_list holds a single DataListBean, not a
     * collection.
     */
    public static class DataBean {

        /**
         * A single object reference; any code that treats it as a list has to go through
         * subject_list one level down.
         */
        public DataListBean data_list;

        public DataListBean getData_list() {
            return data_list;
        }

        public void setData_list(DataListBean data_list) {
            this.data_list = data_list;
        }

        /**
         * One record with its descriptive text, location fields for sign and class points,
         * bookkeeping times and its subject entries.
         */
        public static class DataListBean {

            public int id;
            public String name;
            /**
             * Typed as Object, so whatever value is stored is kept as-is and callers must check
             * its runtime type before using it as text or a number.
             */
            public Object cover_img;
            public String desc;
            public String area;
            public String city;
            /**
             * Also typed as Object for the same reason; no conversion to a string happens here.
             */
            public Object sign_time_desc;
            /**
             * Times are kept as plain strings with no parsing, so any comparison or formatting is
             * left to callers.
             */
            public String start_time;
            public String end_time;
            /**
             * Latitude and longitude are strings, so callers must parse them to numbers
             * themselves, and any parse failure surfaces there rather than in this class.
             */
            public String sign_lat;
            public String sign_lon;
            public String sign_detail_address;
            /**
             * The class-location coordinates are separate from the sign-location ones above and
             * are also stored as strings.
             */
            public String class_lat;
            public String class_lon;
            public String class_detail_address;
            public String address;
            /**
             * An int flag that this class never interprets; it reads 0 unless set.
             */
            public int is_del;
            public String subject_stage_detail;
            public String create_time;
            public String update_time;
            /**
             * Another uninterpreted int flag, defaulting to 0 when unset.
             */
            public int is_enroll;
            /**
             * Null until set; an empty list and a missing list are different states that callers
             * must tell apart.
             */
            public List<SubjectListBean> subject_list;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getCover_img() {
                return cover_img;
            }

            public void setCover_img(Object cover_img) {
                this.cover_img = cover_img;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public Object getSign_time_desc() {
                return sign_time_desc;
            }

            public void setSign_time_desc(Object sign_time_desc) {
                this.sign_time_desc = sign_time_desc;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getSign_lat() {
                return sign_lat;
            }

            public void setSign_lat(String sign_lat) {
                this.sign_lat = sign_lat;
            }

            public String getSign_lon() {
                return sign_lon;
            }

            public void setSign_lon(String sign_lon) {
                this.sign_lon = sign_lon;
            }

            public String getSign_detail_address() {
                return sign_detail_address;
            }

            public void setSign_detail_address(String sign_detail_address) {
                this.sign_detail_address = sign_detail_address;
            }

            public String getClass_lat() {
                return class_lat;
            }

            public void setClass_lat(String class_lat) {
                this.class_lat = class_lat;
            }

            public String getClass_lon() {
                return class_lon;
            }

            public void setClass_lon(String class_lon) {
                this.class_lon = class_lon;
            }

            public String getClass_detail_address() {
                return class_detail_address;
            }

            public void setClass_detail_address(String class_detail_address) {
                this.class_detail_address = class_detail_address;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getIs_del() {
                return is_del;
            }

            public void setIs_del(int is_del) {
                this.is_del = is_del;
            }

            public String getSubject_stage_detail() {
                return subject_stage_detail;
            }

            public void setSubject_stage_detail(String subject_stage_detail) {
                this.subject_stage_detail = subject_stage_detail;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public int getIs_enroll() {
                return is_enroll;
            }

            public void setIs_enroll(int is_enroll) {
                this.is_enroll = is_enroll;
            }

            /**
             * Returns the stored list reference itself, so changes made to the returned list are
             * seen by this object too.
             */
            public List<SubjectListBean> getSubject_list() {
                return subject_list;
            }

            /**
             * Keeps the caller's list reference rather than a copy, so later changes to that list
             * show through here.
             */
            public void setSubject_list(List<SubjectListBean> subject_list) {
                this.subject_list = subject_list;
            }

            /**
             * One subject entry inside a record, with its own ids, level, a purchase flag and two
             * counts.
             */
            public static class SubjectListBean {

                public int subject_id;
                public String subject_name;
                public int student_id;
                public int subject_stage_id;
                public String subject_level;
                /**
                 * An int flag left uninterpreted here; it reads 0 when unset.
                 */
                public int is_buy;
                /**
                 * Both counts are plain ints with no range check, so negative values are stored
                 * unchanged.
                 */
                public int student_num;
                public int worker_num;
                /**
                 * Its own start and end times, separate from the ones on the enclosing record and
                 * likewise unparsed strings.
                 */
                public String start_time;
                public String end_time;

                public int getSubject_id() {
                    return subject_id;
                }

                public void setSubject_id(int subject_id) {
                    this.subject_id = subject_id;
                }

                public String getSubject_name() {
                    return subject_name;
                }

                public void setSubject_name(String subject_name) {
                    this.subject_name = subject_name;
                }

                public int getStudent_id() {
                    return student_id;
                }

                public void setStudent_id(int student_id) {
                    this.student_id = student_id;
                }

                public int getSubject_stage_id() {
                    return subject_stage_id;
                }

                public void setSubject_stage_id(int subject_stage_id) {
                    this.subject_stage_id = subject_stage_id;
                }

                public String getSubject_level() {
                    return subject_level;
                }

                public void setSubject_level(String subject_level) {
                    this.subject_level = subject_level;
                }

                public int getIs_buy() {
                    return is_buy;
                }

                public void setIs_buy(int is_buy) {
                    this.is_buy = is_buy;
                }

                public int getStudent_num() {
                    return student_num;
                }

                public void setStudent_num(int student_num) {
                    this.student_num = student_num;
                }

                public int getWorker_num() {
                    return worker_num;
                }

                public void setWorker_num(int worker_num) {
                    this.worker_num = worker_num;
                }

                public String getStart_time() {
                    return start_time;
                }

                public void setStart_time(String start_time) {
                    this.start_time = start_time;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public void setEnd_time(String end_time) {
                    this.end_time = end_time;
                }
            }
        }
    }
}
