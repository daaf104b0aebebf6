package com.example.agoldenkey.business.mine.bean;

/**
 * data is the signed Alipay order string.
 */
public class PayAliOrderBean {

    public int code;
    public String msg;
    /**
     * Pass this string on unchanged, because any edit breaks its signature.
     */
    public String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
