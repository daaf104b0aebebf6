package com.example.agoldenkey.business.recommend.bean;

/**
 * Response of audio_detail: the audio item with its counters and whether the user liked it.
 */
public class AudioContentBean {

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

        public AudioDetailBean audio_detail;

        public AudioDetailBean getAudio_detail() {
            return audio_detail;
        }

        public void setAudio_detail(AudioDetailBean audio_detail) {
            this.audio_detail = audio_detail;
        }

        public static class AudioDetailBean {

            public String name;
            public String cover;
            /**
             * "image", "video" or an audio type; decides how url is shown.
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
