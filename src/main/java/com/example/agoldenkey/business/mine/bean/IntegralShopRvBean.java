/*
 * Holds one response for a shop page: a status code and message plus a DataBean that bundles three
 * lists, namely banners, goods categories and recommended goods. Each nested class is a plain
 * holder whose getters return the field as it stands, so a caller reads getData() and then one of
 * the list getters. Nothing here is computed or checked.
 */
package com.example.agoldenkey.business.mine.bean;

import java.util.List;

public class IntegralShopRvBean {

    public int code;
    public String msg;
    /**
     * Null until assigned, so a caller must check it before reaching the lists.
     */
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

    /**
     * Each list getter hands back the stored list itself, not a copy, and returns null when that
     * list was never set.
     */
    public static class DataBean {

        public List<ShopBannerBean> shop_banner;
        public List<GoodsCategoryListBean> goods_category_list;
        public List<RecommendGoodsListBean> recommend_goods_list;

        public List<ShopBannerBean> getShop_banner() {
            return shop_banner;
        }

        public List<GoodsCategoryListBean> getGoods_category_list() {
            return goods_category_list;
        }

        public List<RecommendGoodsListBean> getRecommend_goods_list() {
            return recommend_goods_list;
        }

        public static class ShopBannerBean {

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

            public int id;
            public String image;
            public String name;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }
        }

        public static class RecommendGoodsListBean {

            public int id;
            public String image;
            /**
             * point and price are kept as strings, so any arithmetic on them needs parsing first.
             */
            public String point;
            public String price;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getPoint() {
                return point;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
