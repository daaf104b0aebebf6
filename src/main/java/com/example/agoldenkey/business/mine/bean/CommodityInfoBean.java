/*
 * Response for one goods item: code and msg, plus data wrapping the item's id, name, point and
 * price strings, a main image and two lists of image strings.
 */
package com.example.agoldenkey.business.mine.bean;

import java.util.List;

public class CommodityInfoBean {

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

        public GoodsDetailBean goods_detail;

        public GoodsDetailBean getGoods_detail() {
            return goods_detail;
        }

        public static class GoodsDetailBean {

            public int id;
            public String name;
            /**
             * point and price arrive as strings, so a caller must parse them before doing any
             * arithmetic with them.
             */
            public String point;
            public String price;
            public String image;
            /**
             * slide_list and detail_list are separate lists; this class does not check their sizes
             * or contents.
             */
            public List<String> slide_list;
            public List<String> detail_list;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPoint() {
                return point;
            }

            public String getPrice() {
                return price;
            }

            public String getImage() {
                return image;
            }

            public List<String> getSlide_list() {
                return slide_list;
            }

            public List<String> getDetail_list() {
                return detail_list;
            }
        }
    }
}
