package com.example.agoldenkey.business.shop.bean;

import java.util.List;

/**
 * Response of sku_detail: the price of the chosen specs and every spec group with its options.
 */
public class SkuDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The price of the requested spec combination, as a string that must be parsed before any
         * arithmetic.
         */
        public String sku_price;
        public List<SkuListBean> sku_list;

        public String getSku_price() {
            return sku_price;
        }

        public List<SkuListBean> getSku_list() {
            return sku_list;
        }

        /**
         * One spec group (e.g. colour) and its options.
         */
        public static class SkuListBean {

            public String name;
            /**
             * The options of this group, in the server's order; an option is known only by its
             * name, with no id.
             */
            public List<ListBean> list;

            public String getName() {
                return name;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                public String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
