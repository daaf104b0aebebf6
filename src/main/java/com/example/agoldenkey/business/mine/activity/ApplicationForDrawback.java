/*
 * Shows a refund request screen for one order. initData reads the order from the "orderListBean"
 * extra, fills in the header and total, and inflates one row per order line. Tapping the image
 * frame or the photo button opens PhotoUploader's picker, and onActivityResult uploads the picked
 * image and stores the returned address in photoPath. Submit needs a reason that is not blank and
 * then sends the order number, the reason and photoPath. On code 1 it sends finish broadcasts,
 * whose set depends on the "type" extra, opens MineOrderActivity and closes.
 */
package com.example.agoldenkey.business.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.bean.ApplyOrderrefundBean;
import com.example.agoldenkey.business.shop.bean.OrderGoodDetailInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.api.ApiClient;
import app.api.RoundedCornersTransform;
import app.api.PhotoUploader;
import app.api.RemoteApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ApplicationForDrawback extends BaseActivity {


    @BindView(R.id.order_time)
    public TextView orderTime;
    @BindView(R.id.mine_order_rvitem_contentlayout)
    public LinearLayout mineOrderRvitemContentlayout;
    @BindView(R.id.footerTv)
    public TextView footerTv;
    @BindView(R.id.order_money)
    public TextView orderMoney;
    @BindView(R.id.add_edtext)
    public EditText addEdtext;
    @BindView(R.id.bottom_btn)
    public Button bottomBtn;
    @BindView(R.id.refundimg)
    public ImageView refundimg;
    @BindView(R.id.select_photo_btn)
    public Button selectPhotoBtn;
    @BindView(R.id.refundimg_layout)
    public FrameLayout refundimgLayout;
    /**
     * Set in initData from the intent and used with no null check, so the launching screen must
     * supply it.
     */
    public OrderGoodDetailInfo orderInfo;
    public String orderNo;

    /**
     * One rounded-corner transform shared by every product thumbnail.
     */
    public RequestOptions imageOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(3));
    /**
     * Holds the uploaded image address. It keeps "" until an upload callback runs, and applyRefund
     * sends whatever it holds at that moment.
     */
    public String photoPath = "";
    /**
     * 1 adds an extra finish broadcast on success; any other value sends only the order one.
     */
    public int sourceType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_application_for_drawback;
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "申请退款");

    }


    @Override
    public void initData() {
        orderInfo = (OrderGoodDetailInfo) getIntent().getSerializableExtra("orderListBean");
        sourceType = getIntent().getIntExtra("type", 0);
        orderTime.setText("下单时间: " + orderInfo.getCreate_time());
        orderMoney.setText(orderInfo.getTotal_payment());
        // Counts order lines, not units: two lines with quantities 2 and 1 show 2.
        footerTv.setText("共" + orderInfo.getOrder_detail().size() + "件商品" + " 合计:");
        orderNo = orderInfo.getOrder_no();
        for (int i = 0; i < orderInfo.getOrder_detail().size(); i++) {
            // Inflated against the container with attachToRoot false, so its layout params come
            // from the container; it is added explicitly at the end of the loop.
            LinearLayout contentView = (LinearLayout) getLayoutInflater().inflate(R.layout.mine_orderrv_itemcon_layout, mineOrderRvitemContentlayout, false);
            TextView conname = contentView.findViewById(R.id.mine_orderrv_item_conname);
            conname.setText(orderInfo.getOrder_detail().get(i).getGoods_name());
            ImageView imageView = contentView.findViewById(R.id.item_img);
            Glide.with(this)
                    .load(orderInfo.getOrder_detail().get(i).getGoods_image())
                    .apply(imageOptions)
                    .error(R.drawable.loadimg_fild)
                    .into(imageView);
            TextView itemMoney = contentView.findViewById(R.id.item_money);
            TextView itemNum = contentView.findViewById(R.id.item_num);
            TextView itemType = contentView.findViewById(R.id.item_type);
            TextView overviewtextview=contentView.findViewById(R.id.overview_tv);
            overviewtextview.setText(orderInfo.getOrder_detail().get(i).getOverview());
            // Payment and quantity get fixed prefixes; for example, a qty of 3 reads "x3".
            itemMoney.setText("￥" + orderInfo.getOrder_detail().get(i).getPayment());
            itemNum.setText("x" + orderInfo.getOrder_detail().get(i).getQty());
            itemType.setText(orderInfo.getOrder_detail().get(i).getSku_field_name());
            mineOrderRvitemContentlayout.addView(contentView);
        }
    }

    @OnClick({R.id.bottom_btn, R.id.refundimg_layout, R.id.select_photo_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_btn:
                if (addEdtext.getText().toString().trim().equals("")) {
                    Toast.makeText(ApplicationForDrawback.this, "请输入退款原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                applyRefund();
                break;
            case R.id.refundimg_layout:
            case R.id.select_photo_btn:
                // The 1 passed here is the most images to pick, not a request code: PhotoUploader
                // starts the picker with REQUEST_CODE_PICK_IMAGE, which onActivityResult checks.
                PhotoUploader.pickImage(ApplicationForDrawback.this, 1);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match, so a cancelled pick leaves the screen
        // unchanged.
        if (requestCode == PhotoUploader.REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            // The button is hidden as soon as a pick succeeds, before the upload finishes.
            // INVISIBLE keeps its space in the layout.
            selectPhotoBtn.setVisibility(View.INVISIBLE);
            // 绑定数据
            PhotoUploader.uploadImage(data, uri -> {
                photoPath = uri;
                Glide.with(getApplicationContext())
                        .load(photoPath)
                        .into(refundimg);
            });
        }
    }

    /**
     * 申请退款接口
     */
    @SuppressLint("CheckResult")
    private void applyRefund() {
        // compose(bindToLifecycle()) sits before subscribeOn. The request runs on an IO thread and
        // the reply is handled on the main thread.
        ApiClient.getInstance().create(RemoteApiService.class)
                .applyOrderRefund(orderNo,addEdtext.getText().toString().trim(),photoPath).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApplyOrderrefundBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApplyOrderrefundBean applyOrderrefundBean) {
                        // Only code 1 leaves the screen; other codes show the server message and
                        // keep the form for another try.
                        if (applyOrderrefundBean.getCode() == 1) {
                            Toast.makeText(ApplicationForDrawback.this, applyOrderrefundBean.getMsg(), Toast.LENGTH_SHORT).show();
                            // With type 1 both finish actions are broadcast, otherwise only the
                            // order one. Both paths then open MineOrderActivity and finish this
                            // screen.
                            if (sourceType == 1) {
                                Intent intent = new Intent("receiver_action_finish_order_info");
                                sendBroadcast(intent);
                                Intent intent2 = new Intent("receiver_action_finish_order");
                                sendBroadcast(intent2);
                                startActivity(new Intent(getApplicationContext(), MineOrderActivity.class));
                                finish();
                            } else {
                                //关闭订单界面
                                Intent intent = new Intent("receiver_action_finish_order");
                                sendBroadcast(intent);
                                startActivity(new Intent(getApplicationContext(), MineOrderActivity.class));
                                finish();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), applyOrderrefundBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
