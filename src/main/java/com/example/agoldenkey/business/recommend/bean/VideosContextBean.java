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

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public VideoDetailBean video_detail;

        public VideoDetailBean getVideo_detail() {
            return video_detail;
        }

        public void setVideo_detail(VideoDetailBean video_detail) {
            this.video_detail = video_detail;
        }

        public static class VideoDetailBean {

            public String name;
            public String cover;
            /**
             * "video" plays in the video player; anything else plays as audio.
             */
            public String url_type;
            public String url;
            public String post_time;
            /**
             * HTML body.
             */
            public String content;
            public int visits;
            public int shares;
            public int likes;
            public int comments;
            public boolean is_like;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getUrl_type() {
                return url_type;
            }

            public void setUrl_type(String url_type) {
                this.url_type = url_type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getPost_time() {
                return post_time;
            }

            public void setPost_time(String post_time) {
                this.post_time = post_time;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getVisits() {
                return visits;
            }

            public void setVisits(int visits) {
                this.visits = visits;
            }

            public int getShares() {
                return shares;
            }

            public void setShares(int shares) {
                this.shares = shares;
            }

            public int getLikes() {
                return likes;
            }

            public void setLikes(int likes) {
                this.likes = likes;
            }

            public int getComments() {
                return comments;
            }

            public void setComments(int comments) {
                this.comments = comments;
            }

            public boolean isIs_like() {
                return is_like;
            }

            public void setIs_like(boolean is_like) {
                this.is_like = is_like;
            }
        }
    }
}
