/*
 * Models a goods detail response: the top level holds an int code, a msg string and a DataBean,
 * DataBean wraps one GoodsDetailBean, and that holds the goods' own fields plus a list of
 * SkuListBean groups, each with a name and a list of ListBean entries that hold only a name. Every
 * class uses the implicit no-argument constructor, so ints start at zero and references at null
 * until set, and no method checks or derives anything.
 */
package com.example.agoldenkey.business.shop.bean;

import java.util.List;

/**
 * Declares code and msg itself instead of extending BaseResponseBean as GoodslistBean does, so it
 * cannot be passed where that base type is expected.
 */
public class ShopContentBean {

    public int code;
    public String msg;
    /**
     * data is null until set, so reaching goods_detail needs a null check at each level: first
     * getData(), then getGoods_detail().
     */
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        public GoodsDetailBean goods_detail;

        public GoodsDetailBean getGoods_detail() {
            return goods_detail;
        }

        public void setGoods_detail(GoodsDetailBean goods_detail) {
            this.goods_detail = goods_detail;
        }

        /**
         * Static nested, so it can be built without a DataBean and set into one later.
         */
        public static class GoodsDetailBean {

            public int id;
            /**
             * cate_id and cate_name are set separately; nothing checks that the name matches the
             * id.
             */
            public int cate_id;
            public String cate_name;
            /**
             * admin_id, sort, sales_count and is_top are typed Object, so their runtime type is
             * not fixed here and readers must check it before use.
             */
            public Object admin_id;
            public String name;
            public String image;
            public String overview;
            /**
             * original_price, price and bonus_rate are Strings; comparing "9.9" with "10" as text
             * puts "10" first, so any price logic must parse them.
             */
            public String original_price;
            public String price;
            public String bonus_rate;
            /**
             * sku_field_name and sku_field_val are Strings held apart from sku_list; nothing here
             * keeps them consistent.
             */
            public String sku_field_name;
            public String sku_field_val;
            /**
             * fixed_freight, first_freight and continue_freight are Strings kept beside the int
             * freight_type and freight_free_count; nothing here chooses among them by type or
             * applies the free count.
             */
            public String fixed_freight;
            public String first_freight;
            public String continue_freight;
            public int freight_type;
            public String freight_desc;
            /**
             * detail and slide are single Strings while detail_list and slide_list are lists of
             * Strings; the class holds both forms and does not build either from the other.
             */
            public String detail;
            public String slide;
            /**
             * is_bonus, is_valid and is_del are ints, so any value is stored, not only 0 and 1.
             */
            public int is_bonus;
            public int is_valid;
            public int is_del;
            public Object sort;
            public Object sales_count;
            /**
             * freight_free_count is an int with no range check here, so zero or negatives are
             * stored as given.
             */
            public int freight_free_count;
            public Object is_top;
            /**
             * create_time and update_time are Strings, with no parsing or ordering done here.
             */
            public String create_time;
            public String update_time;
            /**
             * sku_list holds SkuListBean groups, a type separate from GoodslistBean's SkuBean
             * despite the same name and list shape, so one cannot be assigned to the other.
             */
            public List<SkuListBean> sku_list;
            public List<String> detail_list;
            public List<String> slide_list;

            public Object getAdmin_id() {
                return admin_id;
            }

            public String getBonus_rate() {
                return bonus_rate;
            }

            public int getCate_id() {
                return cate_id;
            }

            public String getCate_name() {
                return cate_name;
            }

            public String getContinue_freight() {
                return continue_freight;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getDetail() {
                return detail;
            }

            public List<String> getDetail_list() {
                return detail_list;
            }

            public String getFirst_freight() {
                return first_freight;
            }

            public String getFixed_freight() {
                return fixed_freight;
            }

            public String getFreight_desc() {
                return freight_desc;
            }

            public int getFreight_free_count() {
                return freight_free_count;
            }

            public int getFreight_type() {
                return freight_type;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public int getIs_bonus() {
                return is_bonus;
            }

            public int getIs_del() {
                return is_del;
            }

            public Object getIs_top() {
                return is_top;
            }

            public int getIs_valid() {
                return is_valid;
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

            public Object getSales_count() {
                return sales_count;
            }

            public String getSku_field_name() {
                return sku_field_name;
            }

            public String getSku_field_val() {
                return sku_field_val;
            }

            /**
             * Returns the live list, not a copy, so changes through it affect this bean; it is
             * null until set.
             */
            public List<SkuListBean> getSku_list() {
                return sku_list;
            }

            public String getSlide() {
                return slide;
            }

            public List<String> getSlide_list() {
                return slide_list;
            }

            public Object getSort() {
                return sort;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setAdmin_id(Object admin_id) {
                this.admin_id = admin_id;
            }

            public void setBonus_rate(String bonus_rate) {
                this.bonus_rate = bonus_rate;
            }

            public void setCate_id(int cate_id) {
                this.cate_id = cate_id;
            }

            public void setCate_name(String cate_name) {
                this.cate_name = cate_name;
            }

            public void setContinue_freight(String continue_freight) {
                this.continue_freight = continue_freight;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public void setDetail_list(List<String> detail_list) {
                this.detail_list = detail_list;
            }

            public void setFirst_freight(String first_freight) {
                this.first_freight = first_freight;
            }

            public void setFixed_freight(String fixed_freight) {
                this.fixed_freight = fixed_freight;
            }

            public void setFreight_desc(String freight_desc) {
                this.freight_desc = freight_desc;
            }

            public void setFreight_free_count(int freight_free_count) {
                this.freight_free_count = freight_free_count;
            }

            public void setFreight_type(int freight_type) {
                this.freight_type = freight_type;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setIs_bonus(int is_bonus) {
                this.is_bonus = is_bonus;
            }

            public void setIs_del(int is_del) {
                this.is_del = is_del;
            }

            public void setIs_top(Object is_top) {
                this.is_top = is_top;
            }

            public void setIs_valid(int is_valid) {
                this.is_valid = is_valid;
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

            public void setSales_count(Object sales_count) {
                this.sales_count = sales_count;
            }

            public void setSku_field_name(String sku_field_name) {
                this.sku_field_name = sku_field_name;
            }

            public void setSku_field_val(String sku_field_val) {
                this.sku_field_val = sku_field_val;
            }

            public void setSku_list(List<SkuListBean> sku_list) {
                this.sku_list = sku_list;
            }

            public void setSlide(String slide) {
                this.slide = slide;
            }

            public void setSlide_list(List<String> slide_list) {
                this.slide_list = slide_list;
            }

            public void setSort(Object sort) {
                this.sort = sort;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            /**
             * Each group pairs a name with entries that hold only their own name, so nothing ties
             * an entry back to its group except the list that holds it.
             */
            public static class SkuListBean {

                public String name;
                public List<ListBean> list;

                public List<ListBean> getList() {
                    return list;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Stores the given list reference directly, so later changes to the caller's list
                 * show up here.
                 */
                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Holds a single name and does not override equals, so two entries with the same
                 * name are still unequal distinct objects under the Object identity check.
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
}
