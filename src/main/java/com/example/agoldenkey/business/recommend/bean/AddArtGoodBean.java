package com.example.agoldenkey.business.recommend.bean;

/**
 * Response of a like / unlike request (articles, audio, videos, fortunes): code and msg.
 */
public class AddArtGoodBean {

    /**
     * Status of the like or unlike request; the server's text for it is carried in msg.
     */
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
