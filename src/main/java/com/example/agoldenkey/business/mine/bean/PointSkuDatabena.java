/*
 * Holds a status code and a DataBean with a price, a point amount and a list of SKU option groups;
 * each group has a name and a list of option names. Reading goes getData(), getSku_list(), then
 * each group's getList().
 */
package com.example.agoldenkey.business.mine.bean;

import java.util.List;

public class PointSkuDatabena {

    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Price and point are strings, so any math needs parsing.
         */
        public String sku_price;
        public String sku_point;
        public List<SkuListBean> sku_list;

        public String getSku_price() {
            return sku_price;
        }

        public String getSku_point() {
            return sku_point;
        }

        public List<SkuListBean> getSku_list() {
            return sku_list;
        }

        public static class SkuListBean {

            public String name;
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
