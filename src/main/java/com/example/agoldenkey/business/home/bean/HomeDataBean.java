package com.example.agoldenkey.business.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of home_data: everything the home screen shows (banner, notices, video, sections and
 * their labels, ads, excellent projects).
 */
public class HomeDataBean {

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

        public List<LabelBean> app_label;
        public List<AppBannerBean> app_banner;
        public List<RecentNoticeListBean> recent_notice_list;
        public String app_home_video;
        public String app_home_video_image;
        public List<AdListBean> ad_list;
        public List<RecommendArticleListBean> recommend_article_list;
        public List<RecommendAudioListBean> recommend_audio_list;
        public List<RecommendVideoListBean> recommend_video_list;
        public List<SubjectBean> subject;
        public List<SalonListBean> salon_list;
        public RecommendProjectBean recommend_project;

        public List<LabelBean> getApp_label() {
            return app_label;
        }

        public void setApp_label(List<LabelBean> app_label) {
            this.app_label = app_label;
        }

        public List<AppBannerBean> getApp_banner() {
            return app_banner;
        }

        public void setApp_banner(List<AppBannerBean> app_banner) {
            this.app_banner = app_banner;
        }

        public List<RecentNoticeListBean> getRecent_notice_list() {
            return recent_notice_list;
        }

        public void setRecent_notice_list(List<RecentNoticeListBean> recent_notice_list) {
            this.recent_notice_list = recent_notice_list;
        }

        public String getApp_home_video() {
            return app_home_video;
        }

        public void setApp_home_video(String app_home_video) {
            this.app_home_video = app_home_video;
        }

        public String getApp_home_video_image() {
            return app_home_video_image;
        }

        public void setApp_home_video_image(String app_home_video_image) {
            this.app_home_video_image = app_home_video_image;
        }

        public List<AdListBean> getAd_list() {
            return ad_list;
        }

        public void setAd_list(List<AdListBean> ad_list) {
            this.ad_list = ad_list;
        }

        public List<RecommendArticleListBean> getRecommend_article_list() {
            return recommend_article_list;
        }

        public void setRecommend_article_list(List<RecommendArticleListBean> recommend_article_list) {
            this.recommend_article_list = recommend_article_list;
        }

        public List<RecommendAudioListBean> getRecommend_audio_list() {
            return recommend_audio_list;
        }

        public void setRecommend_audio_list(List<RecommendAudioListBean> recommend_audio_list) {
            this.recommend_audio_list = recommend_audio_list;
        }

        public List<RecommendVideoListBean> getRecommend_video_list() {
            return recommend_video_list;
        }

        public void setRecommend_video_list(List<RecommendVideoListBean> recommend_video_list) {
            this.recommend_video_list = recommend_video_list;
        }

        public List<SubjectBean> getSubject() {
            return subject;
        }

        public void setSubject(List<SubjectBean> subject) {
            this.subject = subject;
        }

        public List<SalonListBean> getSalon_list() {
            return salon_list;
        }

        public void setSalon_list(List<SalonListBean> salon_list) {
            this.salon_list = salon_list;
        }

        public RecommendProjectBean getRecommend_project() {
            return recommend_project;
        }

        public void setRecommend_project(RecommendProjectBean recommend_project) {
            this.recommend_project = recommend_project;
        }

        /**
         * Section title (val) for the section named by field_code.
         */
        public static class LabelBean {

            public String field_code;
            public String val;

            public String getField_code() {
                return field_code;
            }

            public void setField_code(String field_code) {
                this.field_code = field_code;
            }

            public String getVal() {
                return val;
            }

            public void setVal(String val) {
                this.val = val;
            }
        }

        public static class AppBannerBean {

            public String img_url;
            public String link;
            public String name;

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class RecentNoticeListBean {

            public String name;
            public String overview;
            public String content;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOverview() {
                return overview;
            }

            public void setOverview(String overview) {
                this.overview = overview;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        public static class AdListBean {

            public String image;
            public String url;
            public String name;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class RecommendArticleListBean {

            public int id;
            public String name;
            public String cover;
            public String post_time;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public String getPost_time() {
                return post_time;
            }

            public void setPost_time(String post_time) {
                this.post_time = post_time;
            }
        }

        public static class RecommendAudioListBean {

            public int id;
            public String name;
            public String cover;
            public String post_time;
            /**
             * "video" or "audio".
             */
            public String url_type;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public String getPost_time() {
                return post_time;
            }

            public void setPost_time(String post_time) {
                this.post_time = post_time;
            }

            public String getUrl_type() {
                return url_type;
            }

            public void setUrl_type(String url_type) {
                this.url_type = url_type;
            }
        }

        public static class RecommendVideoListBean {

            public int id;
            public String name;
            public String cover;
            public String post_time;
            public String url_type;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public String getPost_time() {
                return post_time;
            }

            public void setPost_time(String post_time) {
                this.post_time = post_time;
            }

            public String getUrl_type() {
                return url_type;
            }

            public void setUrl_type(String url_type) {
                this.url_type = url_type;
            }
        }

        public static class SubjectBean {

            public int id;
            public String name;
            public String home_img;
            public int student_num;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHome_img() {
                return home_img;
            }

            public void setHome_img(String home_img) {
                this.home_img = home_img;
            }

            public int getStudent_num() {
                return student_num;
            }

            public void setStudent_num(int student_num) {
                this.student_num = student_num;
            }
        }

        public static class SalonListBean {

            public int id;
            public String name;
            public String cover_img;
            public String create_time;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCover_img() {
                return cover_img;
            }

            public void setCover_img(String cover_img) {
                this.cover_img = cover_img;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }

        /**
         * Excellent enterprises, projects and products; the rows travel to HomeBttomFragment in a
         * Bundle, so they are Serializable.
         */
        public static class RecommendProjectBean {

            public List<EnterpriseBean> enterprise;
            public List<ProjectBean> project;
            public List<ProductBean> product;

            public List<EnterpriseBean> getEnterprise() {
                return enterprise;
            }

            public void setEnterprise(List<EnterpriseBean> enterprise) {
                this.enterprise = enterprise;
            }

            public List<ProjectBean> getProject() {
                return project;
            }

            public void setProject(List<ProjectBean> project) {
                this.project = project;
            }

            public List<ProductBean> getProduct() {
                return product;
            }

            public void setProduct(List<ProductBean> product) {
                this.product = product;
            }

            public static class EnterpriseBean implements Serializable {

                public int id;
                public String name;
                public String cover;
                public String overview;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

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

                public String getOverview() {
                    return overview;
                }

                public void setOverview(String overview) {
                    this.overview = overview;
                }
            }

            public static class ProjectBean implements Serializable {

                public int id;
                public String name;
                public String cover;
                public String overview;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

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

                public String getOverview() {
                    return overview;
                }

                public void setOverview(String overview) {
                    this.overview = overview;
                }
            }

            public static class ProductBean implements Serializable {

                public int id;
                public String name;
                public String cover;
                public String overview;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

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

                public String getOverview() {
                    return overview;
                }

                public void setOverview(String overview) {
                    this.overview = overview;
                }
            }
        }
    }
}
