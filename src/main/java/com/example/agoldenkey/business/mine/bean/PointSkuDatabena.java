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

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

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

        public void setSku_price(String sku_price) {
            this.sku_price = sku_price;
        }

        public void setSku_point(String sku_point) {
            this.sku_point = sku_point;
        }

        public void setSku_list(List<SkuListBean> sku_list) {
            this.sku_list = sku_list;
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

            public void setName(String name) {
                this.name = name;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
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
