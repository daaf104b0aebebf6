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

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public int work_count;
        public List<DataListBean> data_list;

        public int getWork_count() {
            return work_count;
        }

        public List<DataListBean> getData_list() {
            return data_list;
        }

        public void setWork_count(int work_count) {
            this.work_count = work_count;
        }

        public void setData_list(List<DataListBean> data_list) {
            this.data_list = data_list;
        }

        public static class DataListBean {

            public String stage_name;
            public String class_time;
            public String stage_area;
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

            public void setStage_name(String stage_name) {
                this.stage_name = stage_name;
            }

            public void setClass_time(String class_time) {
                this.class_time = class_time;
            }

            public void setStage_area(String stage_area) {
                this.stage_area = stage_area;
            }

            public void setWork_subject_list(List<WorkSubjectListBean> work_subject_list) {
                this.work_subject_list = work_subject_list;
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

                public void setSubject_name(String subject_name) {
                    this.subject_name = subject_name;
                }

                public void setWorker_type_text(String worker_type_text) {
                    this.worker_type_text = worker_type_text;
                }
            }
        }
    }
}
