/*
 * Models a goods list result: GoodslistBean adds an int count and a list of goods entries to what
 * BaseResponseBean holds, each entry nests a list of SkuBean groups, and each group nests a list
 * of ListBean entries that hold only a name. No constructors are declared, so each class has the
 * implicit no-argument constructor and starts with zero ints and null references until set.
 */
package com.example.agoldenkey.business.shop.bean;

import com.example.agoldenkey.base.BaseResponseBean;

import java.util.List;

public class GoodslistBean extends BaseResponseBean {

    /**
     * count is stored separately from goods_list and nothing here keeps them equal, so a list of 3
     * entries may sit beside any count value.
     */
    public int count;
    public List<GoodsListBean> goods_list;

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by this
     * bean; it is null until set.
     */
    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public static class GoodsListBean {

        public int cate_id;
        public String cate_name;
        public int id;
        public String image;
        public String name;
        /**
         * Prices are held as String, so comparing or adding them needs a parse first; "10.5" and
         * "10.50" are unequal as strings.
         */
        public String original_price;
        public String overview;
        public String price;
        /**
         * sku_field_name and sku_field_val are plain strings kept apart from the sku list; no code
         * here derives one from the other.
         */
        public String sku_field_name;
        public String sku_field_val;
        /**
         * Through a wildcard type these lists can be read as Object but accept no new elements
         * except null.
         */
        public List<?> detail_list;
        public List<SkuBean> sku;
        public List<?> slide_list;

        public int getCate_id() {
            return cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public List<?> getDetail_list() {
            return detail_list;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getOverview() {
            return overview;
        }

        public String getPrice() {
            return price;
        }

        public List<SkuBean> getSku() {
            return sku;
        }

        public String getSku_field_name() {
            return sku_field_name;
        }

        public String getSku_field_val() {
            return sku_field_val;
        }

        public List<?> getSlide_list() {
            return slide_list;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public void setDetail_list(List<?> detail_list) {
            this.detail_list = detail_list;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public void setOverview(String overview) {
            this.overview = overview;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSku(List<SkuBean> sku) {
            this.sku = sku;
        }

        public void setSku_field_name(String sku_field_name) {
            this.sku_field_name = sku_field_name;
        }

        public void setSku_field_val(String sku_field_val) {
            this.sku_field_val = sku_field_val;
        }

        public void setSlide_list(List<?> slide_list) {
            this.slide_list = slide_list;
        }

        /**
         * Groups entries under one name; ShopContentBean declares the same name and list shape as
         * a separate type, so values cannot be assigned across the two.
         */
        public static class SkuBean {

            public String name;
            public List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public void setName(String name) {
                this.name = name;
            }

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
