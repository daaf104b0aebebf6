/*
 * Mirrors code, msg and a data block of six values: an open switch, the Android version code, name
 * and download link, an upgrade text and a cash-out text.
 */
package com.example.agoldenkey.business.mine.bean;

/**
 * Same "common" request as CommonBean, read for the switches, the app version and the cash-out
 * notes.
 */
public class CommonDataBean {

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

        public boolean is_open;
        /**
         * The version code is kept as a string, so comparing it with an installed version code
         * needs a parse first.
         */
        public String androidVcode;
        public String android_vname;
        public String android_download;
        public String upgrade_desc;
        public String cash_out_desc;

        public boolean getIs_open() {
            return is_open;
        }

        public String getAndroidVcode() {
            return androidVcode;
        }

        public String getAndroid_vname() {
            return android_vname;
        }

        public String getAndroid_download() {
            return android_download;
        }

        public String getUpgrade_desc() {
            return upgrade_desc;
        }

        public String getCash_out_desc() {
            return cash_out_desc;
        }
    }
}
