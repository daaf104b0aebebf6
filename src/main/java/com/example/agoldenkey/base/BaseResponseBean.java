package com.example.agoldenkey.base;

/**
 * Common response envelope {code, msg, data}; code 1 means success. Some payload beans extend it
 * raw as well.
 */
public class BaseResponseBean<T> {

    public int code;
    public String msg;
    /**
     * data has no setter; it is written straight to the public field. Check code before reading
     * it.
     */
    public T data;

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

    public T getData() {
        return data;
    }
}
