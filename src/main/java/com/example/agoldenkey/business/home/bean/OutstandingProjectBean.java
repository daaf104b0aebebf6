/*
 * Holds one page of project entries plus paging fields. limit and page are stored as Strings while
 * count and totalPage are ints, so a caller doing arithmetic must parse the first two and handle
 * text that is not a number. Each ProjectListBean keeps cover, name, overview and post_time as
 * strings and several other fields as Object.
 */
package com.example.agoldenkey.business.home.bean;

import java.util.List;

public class OutstandingProjectBean {

    public int count;
    /**
     * A null or non-numeric string here makes Integer.parseInt throw if a caller parses it.
     */
    public String limit;
    public String page;
    /**
     * Not calculated from count and limit. With count 25 and limit "10" this still holds whatever
     * was set, 0 by default, rather than 3.
     */
    public int totalPage;
    public List<ProjectListBean> project_list;

    public int getCount() {
        return count;
    }

    public String getLimit() {
        return limit;
    }

    public String getPage() {
        return page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ProjectListBean> getProject_list() {
        return project_list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setProject_list(List<ProjectListBean> project_list) {
        this.project_list = project_list;
    }

    public static class ProjectListBean {

        public String cover;
        /**
         * head, is_top_text, job and project_type_text are typed Object, so their runtime types
         * depend on whatever sets them; cast only after checking.
         */
        public Object head;
        public int id;
        public Object is_top_text;
        public Object job;
        public String name;
        public String overview;
        public String post_time;
        public Object project_type_text;

        public String getCover() {
            return cover;
        }

        public Object getHead() {
            return head;
        }

        public int getId() {
            return id;
        }

        public Object getIs_top_text() {
            return is_top_text;
        }

        public Object getJob() {
            return job;
        }

        public String getName() {
            return name;
        }

        public String getOverview() {
            return overview;
        }

        public String getPost_time() {
            return post_time;
        }

        public Object getProject_type_text() {
            return project_type_text;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setHead(Object head) {
            this.head = head;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_top_text(Object is_top_text) {
            this.is_top_text = is_top_text;
        }

        public void setJob(Object job) {
            this.job = job;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOverview(String overview) {
            this.overview = overview;
        }

        public void setPost_time(String post_time) {
            this.post_time = post_time;
        }

        public void setProject_type_text(Object project_type_text) {
            this.project_type_text = project_type_text;
        }
    }
}
