/*
 * Holds a status code, message and a DataBean of three amounts, total, valid and locked, all kept
 * as strings; nothing here checks that valid and locked add up to total.
 */
package com.example.agoldenkey.business.mine.bean;

public class MyShopIncomeSummaryBean {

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

        public String total;
        public String valid;
        public String locked;

        public String getTotal() {
            return total;
        }

        public String getValid() {
            return valid;
        }

        public String getLocked() {
            return locked;
        }
    }
}
