/*
 * Plain holder for one video reply, shaped like the audio reply but under the key video_detail;
 * getters return the public fields unchanged. A caller reads getData().getVideo_detail() and must
 * expect null at either step when never set. Of the status fields only code has a getter.
 */
package com.example.agoldenkey.business.recommend.bean;

/**
 * Response of video_detail: the video item with its counters and whether the user liked it.
 */
public class VideosContextBean {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public VideoDetailBean video_detail;

        public VideoDetailBean getVideo_detail() {
            return video_detail;
        }

        public static class VideoDetailBean {

            public String name;
            public String cover;
            /**
             * "video" plays in the video player; anything else plays as audio.
             */
            public String url_type;
            /**
             * The address handed to whichever player url_type selects.
             */
            public String url;
            public String post_time;
            /**
             * HTML body.
             */
            public String content;
            /**
             * Counters are ints that read 0 when never set; with is_like reading false in that
             * case, a missing value cannot be told from zero or not liked.
             */
            public int visits;
            public int shares;
            public int likes;
            public int comments;
            public boolean is_like;

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getUrl_type() {
                return url_type;
            }

            public String getUrl() {
                return url;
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
