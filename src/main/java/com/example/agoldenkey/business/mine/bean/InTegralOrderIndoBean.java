package com.example.agoldenkey.business.mine.bean;

/**
 * Response of my_point_order_detail; no screen in the tree reads it yet.
 */
public class InTegralOrderIndoBean {
}
