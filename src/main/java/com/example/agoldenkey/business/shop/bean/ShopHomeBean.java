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

        public List<ShopBannerBean> shop_banner;
        public List<GoodsCategoryListBean> goods_category_list;
        public List<GoodsCategoryList2Bean> goods_category_list2;
        public List<RecommendGoodsListBean> recommend_goods_list;
        public List<RecommendGoodsList2Bean> recommend_goods_list_2;

        public List<ShopBannerBean> getShop_banner() {
            return shop_banner;
        }

        public void setShop_banner(List<ShopBannerBean> shop_banner) {
            this.shop_banner = shop_banner;
        }

        public List<GoodsCategoryListBean> getGoods_category_list() {
            return goods_category_list;
        }

        public void setGoods_category_list(List<GoodsCategoryListBean> goods_category_list) {
            this.goods_category_list = goods_category_list;
        }

        public List<GoodsCategoryList2Bean> getGoods_category_list2() {
            return goods_category_list2;
        }

        public void setGoods_category_list2(List<GoodsCategoryList2Bean> goods_category_list2) {
            this.goods_category_list2 = goods_category_list2;
        }

        public List<RecommendGoodsListBean> getRecommend_goods_list() {
            return recommend_goods_list;
        }

        public void setRecommend_goods_list(List<RecommendGoodsListBean> recommend_goods_list) {
            this.recommend_goods_list = recommend_goods_list;
        }

        public List<RecommendGoodsList2Bean> getRecommend_goods_list_2() {
            return recommend_goods_list_2;
        }

        public void setRecommend_goods_list_2(List<RecommendGoodsList2Bean> recommend_goods_list_2) {
            this.recommend_goods_list_2 = recommend_goods_list_2;
        }

        public static class ShopBannerBean {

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

        public static class GoodsCategoryListBean {

            public int id;
            public String name;
            public String image;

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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        /**
         * A category named for a recommended grid; cate_id comes as a string of digits.
         */
        public static class GoodsCategoryList2Bean {

            public String cate_id;
            public String cate_name;

            public String getCate_id() {
                return cate_id;
            }

            public void setCate_id(String cate_id) {
                this.cate_id = cate_id;
            }

            public String getCate_name() {
                return cate_name;
            }

            public void setCate_name(String cate_name) {
                this.cate_name = cate_name;
            }
        }

        public static class RecommendGoodsListBean {

            public int id;
            public String image;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        public static class RecommendGoodsList2Bean {

            public int id;
            public String image;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
