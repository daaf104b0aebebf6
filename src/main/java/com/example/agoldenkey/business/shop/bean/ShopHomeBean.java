/*
 * Plain holder for the shop home reply; each getter returns its public field unchanged. data holds
 * five lists, one per screen section, and each list is null when never set, so a section whose key
 * is absent must be handled before iterating. The nested classes only describe list items.
 */
package com.example.agoldenkey.business.shop.bean;

import java.util.List;

/**
 * Response of shop_home: banner, the category tiles and the two recommended goods grids.
 */
public class ShopHomeBean {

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

        public List<ShopBannerBean> shop_banner;
        public List<GoodsCategoryListBean> goods_category_list;
        public List<GoodsCategoryList2Bean> goods_category_list2;
        public List<RecommendGoodsListBean> recommend_goods_list;
        public List<RecommendGoodsList2Bean> recommend_goods_list_2;

        public List<ShopBannerBean> getShop_banner() {
            return shop_banner;
        }

        public List<GoodsCategoryListBean> getGoods_category_list() {
            return goods_category_list;
        }

        public List<GoodsCategoryList2Bean> getGoods_category_list2() {
            return goods_category_list2;
        }

        public List<RecommendGoodsListBean> getRecommend_goods_list() {
            return recommend_goods_list;
        }

        public List<RecommendGoodsList2Bean> getRecommend_goods_list_2() {
            return recommend_goods_list_2;
        }

        public static class ShopBannerBean {

            /**
             * Image address, target link and title of one banner slide, all strings taken as
             * given.
             */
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

        public static class GoodsCategoryListBean {

            /**
             * Numeric id of a category tile, alongside its title and image address.
             */
            public int id;
            public String name;
            public String image;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }
        }

        /**
         * A category named for a recommended grid; cate_id comes as a string of digits.
         */
        public static class GoodsCategoryList2Bean {

            /**
             * Unlike GoodsCategoryListBean.id this is not an int, so code that compares it or
             * passes it on as a number has to parse it first.
             */
            public String cate_id;
            public String cate_name;

            public String getCate_id() {
                return cate_id;
            }

            public String getCate_name() {
                return cate_name;
            }
        }

        /**
         * Item of the first recommended grid: goods id plus image address.
         */
        public static class RecommendGoodsListBean {

            public int id;
            public String image;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }
        }

        /**
         * Same shape as RecommendGoodsListBean but a separate type for the second grid, so neither
         * list can be passed where the other is expected.
         */
        public static class RecommendGoodsList2Bean {

            public int id;
            public String image;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
