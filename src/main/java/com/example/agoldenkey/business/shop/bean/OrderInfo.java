package com.example.agoldenkey.business.shop.bean;

/**
 * Response of order_detail: one shop order, its data being an OrderGoodDetailInfo.
 */
public class OrderInfo {

    public int code;
    public String msg;
    public OrderGoodDetailInfo data;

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

    public OrderGoodDetailInfo getData() {
        return data;
    }

    public void setData(OrderGoodDetailInfo data) {
        this.data = data;
    }
}
