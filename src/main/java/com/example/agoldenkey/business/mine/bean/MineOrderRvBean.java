package com.example.agoldenkey.business.mine.bean;

import com.example.agoldenkey.business.shop.bean.OrderGoodDetailInfo;
import java.util.List;

/**
 * One page of the user's shop orders (payload of BaseResponseBean).
 */
public class MineOrderRvBean {

    /**
     * count comes from the response, not from order_list.size(), so the two may differ.
     */
    public int count;
    public List<OrderGoodDetailInfo> order_list;

    public int getCount() {
        return count;
    }

    public List<OrderGoodDetailInfo> getOrder_list() {
        return order_list;
    }
}
