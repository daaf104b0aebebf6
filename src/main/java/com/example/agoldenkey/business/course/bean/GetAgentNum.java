package com.example.agoldenkey.business.course.bean;

/**
 * Response of the agent-code lookup: the agent's id and name when code is 1.
 */
public class GetAgentNum {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Check getCode() == 1 before using getData(). It may be null otherwise.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
