package com.example.agoldenkey.business.recommend.bean;

/**
 * Response of posting a comment (articles, audio, videos, fortunes): code and msg.
 */
public class AddCommentBean {

    /**
     * Unlike the other beans, code has no getter here, so callers read the public field.
     */
    public int code;
    public String msg;

    public String getMsg() {
        return msg;
    }
}
