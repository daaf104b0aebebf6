package com.example.agoldenkey.business.recommend.bean;

/**
 * Response of posting a comment (articles, audio, videos, fortunes): code and msg.
 */
public class AddCommentBean {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
