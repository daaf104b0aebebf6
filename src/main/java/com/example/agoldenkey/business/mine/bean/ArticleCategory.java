/*
 * Response payload holding a list of category entries, each an id and a name.
 */
package com.example.agoldenkey.business.mine.bean;

import java.util.List;

public class ArticleCategory {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            public int id;
            public String name;

            /**
             * This is the only constructor, so any entry built in code must supply both id and
             * name.
             */
            public ListBean(int id, String name) {
                this.id = id;
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
