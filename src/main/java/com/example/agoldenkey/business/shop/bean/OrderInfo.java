package com.example.agoldenkey.business.shop.bean;

/**
 * Response of order_detail: one shop order, its data being an OrderGoodDetailInfo.
 */
public class OrderInfo {

    public int code;
    /**
     * msg has no getter here; only the public field exposes it.
     */
    public String msg;
    public OrderGoodDetailInfo data;

    public int getCode() {
        return code;
    }

    public OrderGoodDetailInfo getData() {
        return data;
    }
}
