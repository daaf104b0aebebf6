/*
 * Everything the home screen is built from arrives in one response. It includes banner slides,
 * recent notices, the home video with its cover image, ads, and recommended articles, audio and
 * videos. It also carries courses, salons, recommended enterprises, projects and products, and
 * section titles looked up by code. The response uses its own {code, msg, data} envelope with
 * getters for all three. Lists are read straight from public fields, so an absent key leaves a
 * list null rather than empty, and each section needs its own null check before it is iterated.
 */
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

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Section titles come as data rather than fixed text. Each LabelBean pairs a field_code
         * with the title to show for that section.
         */
        public List<LabelBean> app_label;
        public List<AppBannerBean> app_banner;
        public List<RecentNoticeListBean> recent_notice_list;
        /**
         * app_home_video and app_home_video_image are single strings, not lists, so there is at
         * most one home video with one cover.
         */
        public String app_home_video;
        public String app_home_video_image;
        /**
         * Ads are a separate list from the banners, with differently named fields for the same
         * three parts.
         */
        public List<AdListBean> ad_list;
        /**
         * Articles, audio and videos come as three separate lists with similar rows. Only the
         * audio and video rows also carry url_type.
         */
        public List<RecommendArticleListBean> recommend_article_list;
        public List<RecommendAudioListBean> recommend_audio_list;
        public List<RecommendVideoListBean> recommend_video_list;
        /**
         * Course cards for the home screen; their ids are ints, like the ids in the course list.
         */
        public List<SubjectBean> subject;
        public List<SalonListBean> salon_list;
        /**
         * recommend_project is a single object that groups three lists, not a list itself, so it
         * can be null as a whole.
         */
        public RecommendProjectBean recommend_project;

        public List<LabelBean> getApp_label() {
            return app_label;
        }

        public List<AppBannerBean> getApp_banner() {
            return app_banner;
        }

        public List<RecentNoticeListBean> getRecent_notice_list() {
            return recent_notice_list;
        }

        public String getApp_home_video() {
            return app_home_video;
        }

        public String getApp_home_video_image() {
            return app_home_video_image;
        }

        public List<AdListBean> getAd_list() {
            return ad_list;
        }

        public List<RecommendArticleListBean> getRecommend_article_list() {
            return recommend_article_list;
        }

        public List<RecommendAudioListBean> getRecommend_audio_list() {
            return recommend_audio_list;
        }

        public List<RecommendVideoListBean> getRecommend_video_list() {
            return recommend_video_list;
        }

        public List<SubjectBean> getSubject() {
            return subject;
        }

        public List<SalonListBean> getSalon_list() {
            return salon_list;
        }

        public RecommendProjectBean getRecommend_project() {
            return recommend_project;
        }

        /**
         * Section title (val) for the section named by field_code.
         */
        public static class LabelBean {

            /**
             * The key that names a section. A title is found by comparing this code, not by its
             * position in the list.
             */
            public String field_code;
            public String val;

            public String getField_code() {
                return field_code;
            }

            public String getVal() {
                return val;
            }
        }

        /**
         * A banner slide: img_url is the picture, link the target page and name its caption. These
         * match the "url" and "name" extras that AdvertisingActivity reads.
         */
        public static class AppBannerBean {

            public String img_url;
            public String link;
            public String name;

            public String getImg_url() {
                return img_url;
            }

            public String getLink() {
                return link;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * A notice with a short overview for listing and its full content in a separate string.
         */
        public static class RecentNoticeListBean {

            public String name;
            public String overview;
            public String content;

            public String getName() {
                return name;
            }

            public String getOverview() {
                return overview;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * An ad row with the same three parts as a banner, but the fields are named image and url
         * instead of img_url and link.
         */
        public static class AdListBean {

            public String image;
            public String url;
            public String name;

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * An article row; post_time is the server's string and is not parsed here.
         */
        public static class RecommendArticleListBean {

            public int id;
            public String name;
            public String cover;
            public String post_time;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getPost_time() {
                return post_time;
            }
        }

        /**
         * An audio row with the same fields as RecommendVideoListBean, kept as a separate class so
         * each list has its own row type.
         */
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

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getPost_time() {
                return post_time;
            }

            public String getUrl_type() {
                return url_type;
            }
        }

        /**
         * Has the same fields as RecommendAudioListBean, including url_type, but is a separate
         * type, so a list of one cannot stand in for the other.
         */
        public static class RecommendVideoListBean {

            public int id;
            public String name;
            public String cover;
            public String post_time;
            public String url_type;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getPost_time() {
                return post_time;
            }

            public String getUrl_type() {
                return url_type;
            }
        }

        /**
         * A course card: id, name, cover image, and student_num, an int that reads as 0 when
         * absent.
         */
        public static class SubjectBean {

            public int id;
            public String name;
            public String home_img;
            public int student_num;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getHome_img() {
                return home_img;
            }

            public int getStudent_num() {
                return student_num;
            }
        }

        /**
         * A salon row; create_time is kept as the server's string.
         */
        public static class SalonListBean {

            public int id;
            public String name;
            public String cover_img;
            public String create_time;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getCreate_time() {
                return create_time;
            }
        }

        /**
         * Excellent enterprises, projects and products; the rows travel to HomeBttomFragment in a
         * Bundle, so they are Serializable.
         */
        public static class RecommendProjectBean {

            /**
             * All three lists hold rows with identical fields but separate types, so a list of one
             * kind cannot be passed where another is expected.
             */
            public List<EnterpriseBean> enterprise;
            public List<ProjectBean> project;
            public List<ProductBean> product;

            public List<EnterpriseBean> getEnterprise() {
                return enterprise;
            }

            public List<ProjectBean> getProject() {
                return project;
            }

            public List<ProductBean> getProduct() {
                return product;
            }

            /**
             * Only these row classes are Serializable, not the RecommendProjectBean that holds
             * them, so the rows travel in a Bundle rather than the whole group.
             */
            public static class EnterpriseBean implements Serializable {

                public int id;
                public String name;
                public String cover;
                public String overview;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getCover() {
                    return cover;
                }

                public String getOverview() {
                    return overview;
                }
            }

            /**
             * A project row with the same id, name, cover and overview as an enterprise row; only
             * the class tells the two apart.
             */
            public static class ProjectBean implements Serializable {

                public int id;
                public String name;
                public String cover;
                public String overview;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getCover() {
                    return cover;
                }

                public String getOverview() {
                    return overview;
                }
            }

            /**
             * A product row of the same shape, also Serializable so it can be put into a Bundle
             * like the other two.
             */
            public static class ProductBean implements Serializable {

                public int id;
                public String name;
                public String cover;
                public String overview;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getCover() {
                    return cover;
                }

                public String getOverview() {
                    return overview;
                }
            }
        }
    }
}
