/*
 * Holds a count and a list of goods records, each with nested sku groups, as a response built on
 * BaseResponseBean. The nesting runs GoodsListBean to SkuBean to ListBean, and each level is a
 * plain holder whose accessors read or write public fields directly. The one accessor with logic
 * is getPoint, which substitutes "0" for a null point; every other getter returns the stored
 * value, null included.
 */
package com.example.agoldenkey.business.mine.bean;

import com.example.agoldenkey.base.BaseResponseBean;

import java.util.List;

public class PointGoodsList extends BaseResponseBean {

    /**
     * count is stored independently of goods_list and is never checked against its size.
     */
    public int count;
    public List<GoodsListBean> goods_list;

    public int getCount() {
        return count;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * Each goods entry keeps both a single-string form and a list form of detail and of slide.
     * Nothing here derives one from the other, so setting detail leaves detail_list unchanged.
     */
    public static class GoodsListBean {

        public int id;
        public String name;
        public String image;
        public int cate_id;
        public String cate_name;
        public String overview;
        public String point;
        /**
         * price and original_price are text, so numeric comparison requires parsing in the caller.
         */
        public String price;
        public String original_price;
        public String detail;

        public String getSku_field_name() {
            return sku_field_name;
        }

        public String getSku_field_val() {
            return sku_field_val;
        }

        /**
         * These fields are declared after two of their getters. Java resolves fields regardless of
         * declaration order, so the getters above still compile and read them.
         */
        public String slide;
        public String sku_field_name;
        public String sku_field_val;
        public List<String> detail_list;
        public List<String> slide_list;

        public List<SkuBean> sku;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getCate_id() {
            return cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public String getOverview() {
            return overview;
        }

        /**
         * Returns "0" only when point is null. An unset point gives "0", while an empty string ""
         * or "12" comes back unchanged, so callers parsing the result still have to handle ""
         * themselves.
         */
        public String getPoint() {
            return point==null?"0":point;
        }

        public String getPrice() {
            return price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getDetail() {
            return detail;
        }

        public String getSlide() {
            return slide;
        }

        public List<String> getDetail_list() {
            return detail_list;
        }

        public List<String> getSlide_list() {
            return slide_list;
        }

        public List<SkuBean> getSku() {
            return sku;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public void setOverview(String overview) {
            this.overview = overview;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setSlide(String slide) {
            this.slide = slide;
        }

        public void setDetail_list(List<String> detail_list) {
            this.detail_list = detail_list;
        }

        public void setSlide_list(List<String> slide_list) {
            this.slide_list = slide_list;
        }

        /**
         * Stores the given list reference, so later edits to that list show through getSku.
         */
        public void setSku(List<SkuBean> sku) {
            this.sku = sku;
        }

        public void setSku_field_name(String sku_field_name) {
            this.sku_field_name = sku_field_name;
        }

        public void setSku_field_val(String sku_field_val) {
            this.sku_field_val = sku_field_val;
        }

        /**
         * One sku group, made up of a name and a list of options; the list is null until set.
         */
        public static class SkuBean {
            public String name;

            public List<ListBean> list;

            public String getName() {
                return name;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * An option within a sku group, carrying only its name.
             */
            public static class ListBean {
                public String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
