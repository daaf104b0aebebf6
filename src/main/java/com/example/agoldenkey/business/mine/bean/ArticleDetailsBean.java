/*
 * Response for one article's details: a result code plus data wrapping a single article record.
 * The article record alone implements Serializable; the wrappers around it do not, so only the
 * record can be handed on in serialized form. All record fields are stored exactly as received,
 * with no conversion.
 */
package com.example.agoldenkey.business.mine.bean;

import java.io.Serializable;

public class ArticleDetailsBean {

    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public ArticleDetailBean article_detail;

        public ArticleDetailBean getArticle_detail() {
            return article_detail;
        }

        /**
         * One of the user's own articles; fields is the body as a JSON array of {type, value}
         * blocks.
         */
        public static class ArticleDetailBean implements Serializable {

            public int id;
            public String name;
            public String post_time;
            public String cover;
            public String content;
            /**
             * is_pass and mark are kept as received; nothing here maps their values to states or
             * texts.
             */
            public int is_pass;
            public String mark;
            public int category_id;
            public String category_name;
            public String overview;
            /**
             * Kept as a raw string, so whoever reads it must parse it into blocks. Any change to
             * the block format is not caught here.
             */
            public String fields;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPost_time() {
                return post_time;
            }

            public String getCover() {
                return cover;
            }

            public String getContent() {
                return content;
            }

            public int getIs_pass() {
                return is_pass;
            }

            public String getMark() {
                return mark;
            }

            public int getCategory_id() {
                return category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public String getOverview() {
                return overview;
            }

            public String getFields() {
                return fields;
            }
        }
    }
}
