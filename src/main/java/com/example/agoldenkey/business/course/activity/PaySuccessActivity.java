/*
 * Shows the result screen after a payment or points exchange and, based on an integer type from
 * the launching intent, adjusts its text and buttons and sends broadcasts. initData reads the
 * order number and type once. onViewClicked then uses those two fields to choose which screen to
 * open next, which broadcasts to send and when to finish. Types 5 and 6 share one path in every
 * branch, and type 4 has its own.
 */
package com.example.agoldenkey.business.course.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.activity.IntegralOrderInfoActivity;
import com.example.agoldenkey.business.mine.activity.MineOrderActivity;
import com.example.agoldenkey.business.mine.activity.OrderInfoActivity;

/**
 * 支付成功
 */
public class PaySuccessActivity extends BaseActivity {

    /**
     * type 支付类型  4 课程 5、6 积分兑换
     * order_no 订单号
     */

    @BindView(R.id.success_tv)
    public TextView successTv;//提示文字

    /**
     * Read from the intent in initData; it defaults to 0 when the extra is absent.
     */
    public int type;
    /**
     * Null if the launching intent has no order_no extra; it is passed on unchanged to the order
     * detail screens.
     */
    public String orderNo;
    @BindView(R.id.title_back_btn)
    public LinearLayout titleBackBtn;
    @BindView(R.id.go_order_info)
    public Button goOrderInfo;
    @BindView(R.id.go_shop)
    public Button goShop;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initData() {
        // successTv, goOrderInfo and goShop must already be bound when this runs, or the setText
        // and setVisibility calls below fail.
        orderNo = getIntent().getStringExtra("order_no");
        type = getIntent().getIntExtra("type", 0);

        // The two if statements are independent. Type 5 sets the exchange text and sends one
        // broadcast, then matches none of the later branches, so nothing more is sent. Type 3, or
        // any value above 6, sends no broadcast at all.
        if (type == 6 || type == 5) {
            successTv.setText("兑换成功");
            sendBroadcast(new Intent("AFFIRM_ORDER_FINISH"));
        }
        if (type == 0) {
            sendBroadcast(new Intent("AFFIRM_ORDER_FINISH"));
        } else if (type == 1) {
            sendBroadcast(new Intent("receiver_action_finish_order"));
            sendBroadcast(new Intent("receiver_action_finish_order_info"));
        } else if (type == 2) {
            sendBroadcast(new Intent("receiver_action_finish_order"));
        } else if (type == 4) {//课程
            goOrderInfo.setVisibility(View.GONE);
            goShop.setText("返回课程");
            sendBroadcast(new Intent("COURSESGNUP_FINISH_TAG"));
            sendBroadcast(new Intent("COURSEINfO_FININSH_TAG"));
            sendBroadcast(new Intent("GET_ALL_SUBJECT_LIST_DATA").putExtra("where", ""));
        }

    }

    @Override
    public void initView() {
        setTitleText(R.id.title_text, "支付");

    }


    @OnClick({R.id.go_order_info, R.id.go_shop, R.id.title_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_order_info:

                if (type == 6 || type == 5) {//积分兑换
                    sendBroadcast(new Intent("FINISH_COMMODITYINFO_P"));
                    sendBroadcast(new Intent("FINISH_INTEGRAL_SHOP"));
                    // Here finish comes before startActivity, while the else branch calls them in
                    // the other order. Both start the detail screen, because finish only schedules
                    // the closing.
                    finish();
                    startActivity(new Intent(this, IntegralOrderInfoActivity.class)
                            .putExtra("order_no", orderNo));
                } else {
                    startActivity(new Intent(this, OrderInfoActivity.class).putExtra("order_no", orderNo));
                    finish();
                }

                break;
            case R.id.go_shop:

                if (type == 6 || type == 5) {
                    sendBroadcast(new Intent("FINISH_COMMODITYINFO_P"));
                    finish();
                } else {
                    if (type == 4) {
                        sendBroadcast(new Intent("COURSESGNUP_FINISH_TAG"));
                        sendBroadcast(new Intent("COURSEINfO_FININSH_TAG"));
                        sendBroadcast(new Intent("GET_ALL_SUBJECT_LIST_DATA").putExtra("where", ""));
                        finish();
                    } else {
                        sendBroadcast(new Intent("RECEIVER_ACTION_SEL_SHOP"));
                        finish();
                    }
                }
                break;
            case R.id.title_back_btn:
                if (type == 6 || type == 5) {
                    finish();
                } else {
                    if (type == 1) {
                        startActivity(new Intent(getApplicationContext(), MineOrderActivity.class));
                        finish();
                    } else if (type == 2) {

                        // The result code 6 reaches a caller only if this activity was started for
                        // a result.
                        setResult(6);
                        startActivity(new Intent(this, MineOrderActivity.class));
                        finish();
                    } else if (type == 4) {

                        // For type 0, type 3 or any value outside 1 to 6, the back button does
                        // nothing.
                        finish();
                    }

                }
                break;
        }
    }


}
