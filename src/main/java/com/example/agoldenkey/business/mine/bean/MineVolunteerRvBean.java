/*
 * Holds a status code, message and a DataBean with a work count and a list of stage rows. Each row
 * gives a stage name, class time and area and nests a list of subjects, each paired with a worker
 * type label, so reading goes three levels deep: getData(), getData_list(), then
 * getWork_subject_list().
 */
package com.example.agoldenkey.business.mine.bean;

import java.util.List;

public class MineVolunteerRvBean {

    public int code;
    public String msg;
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

    public static class DataBean {

        /**
         * work_count is kept apart from data_list and is never checked against its size.
         */
        public int work_count;
        public List<DataListBean> data_list;

        public int getWork_count() {
            return work_count;
        }

        public List<DataListBean> getData_list() {
            return data_list;
        }

        public static class DataListBean {

            public String stage_name;
            public String class_time;
            public String stage_area;
            /**
             * Null when unset, so callers walking rows should check before iterating.
             */
            public List<WorkSubjectListBean> work_subject_list;

            public String getStage_name() {
                return stage_name;
            }

            public String getClass_time() {
                return class_time;
            }

            public String getStage_area() {
                return stage_area;
            }

            public List<WorkSubjectListBean> getWork_subject_list() {
                return work_subject_list;
            }

            public static class WorkSubjectListBean {

                public String subject_name;
                public String worker_type_text;

                public String getSubject_name() {
                    return subject_name;
                }

                public String getWorker_type_text() {
                    return worker_type_text;
                }
            }
        }
    }
}
