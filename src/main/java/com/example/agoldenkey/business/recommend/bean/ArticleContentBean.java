/*
 * Plain holder for one article reply; nothing is computed, and each getter returns its public
 * field as set. The detail sits two levels down, so a reader goes getData().getArticle_detail()
 * and must check both steps for null, since reference fields stay null when never set.
 */
package com.example.agoldenkey.business.recommend.bean;

/**
 * Response of article_detail: the article with its counters and whether the user liked it.
 */
public class ArticleContentBean {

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

        public ArticleDetailBean article_detail;

        public ArticleDetailBean getArticle_detail() {
            return article_detail;
        }

        public static class ArticleDetailBean {

            public String cover;
            public String name;
            public String overview;
            public String post_time;
            /**
             * HTML body.
             */
            public String content;
            /**
             * The four counters are plain ints and read 0 when never set, so a missing counter
             * cannot be told apart from a real zero.
             */
            public int visits;
            public int shares;
            public int likes;
            public int comments;
            /**
             * False when never set, so an absent flag shows as not liked.
             */
            public boolean is_like;

            public String getCover() {
                return cover;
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

            public String getContent() {
                return content;
            }

            public int getVisits() {
                return visits;
            }

            public int getShares() {
                return shares;
            }

            public int getLikes() {
                return likes;
            }

            public int getComments() {
                return comments;
            }

            public boolean isIs_like() {
                return is_like;
            }
        }
    }
}
