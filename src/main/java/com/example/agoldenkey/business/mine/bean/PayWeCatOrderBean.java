/*
 * Holds a status code, message and a DataBean of seven string fields, passed on through getters
 * without change.
 */
package com.example.agoldenkey.business.mine.bean;

import com.google.gson.annotations.SerializedName;

public class PayWeCatOrderBean {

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

    /**
     * WeChat Pay request parameters as the server signed them.
     */
    public static class DataBean {

        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        /**
         * timestamp is held as a string here, not a number.
         */
        public String timestamp;
        /**
         * package is a Java keyword, so the field is named packageX and this Gson annotation maps
         * the JSON key package onto it; renaming or dropping the annotation would leave the field
         * null.
         */
        @SerializedName("package")
        public String packageX;
        public String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
