/*
 * Shows the user's income for one month from either the course account or the shop account. The
 * screen has a summary of total, withdrawable and locked amounts, a month total and a list of
 * income entries. accountType picks the account and month picks the period. Every reload fires the
 * summary request and the list request for one account together, and each list reply installs that
 * account's adapter on the shared RecyclerView. The month picker, the account switch, a returning
 * activity result and a tap on an empty view all reload the account currently shown.
 */
package com.example.agoldenkey.business.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.mine.bean.MyShopIncomeListBean;
import com.example.agoldenkey.business.mine.bean.MyShopIncomeSummaryBean;
import com.example.agoldenkey.business.mine.bean.MySubjectIncomeList;
import com.example.agoldenkey.business.mine.bean.MySubjectIncomeSummaryBean;
import com.example.agoldenkey.business.mine.bean.UserInfoDataBean;
import com.example.agoldenkey.custom.CustomTxPview;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import app.api.ApiClient;
import app.api.ResponseObserver;
import app.api.DateTimePicker;
import app.api.RemoteApiService;
import app.api.RoundedCornersTransform;
import app.api.SharedPreferencesUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MineInComeActivity extends BaseActivity {

    @BindView(R.id.minecomein_selcttime)
    public TextView minecomeinSelcttime;
    @BindView(R.id.sum_tv)
    public TextView sumTv;
    @BindView(R.id.tx_money_tv)
    public TextView txMoneyTv;
    @BindView(R.id.no_closeanccount_tv)
    public TextView noCloseanccountTv;
    @BindView(R.id.comein_rv)
    public RecyclerView comeinRv;
    @BindView(R.id.comin_change_infotextt)
    public TextView cominChangeInfotv;
    @BindView(R.id.comin_money_text)
    public TextView cominMoneyText;
    @BindView(R.id.comin_change_infoll)
    public LinearLayout cominChangeInfoll;

    /**
     * Both adapters start without data. Whichever one the latest list reply installs decides what
     * comeinRv shows.
     */
    public SubjectIncomeAdapter subjectAdapter;
    public ShopIncomeAdapter shopAdapter;

    /**
     * These are the two values accountType takes. accountType is also passed to TxRecordActivity
     * and to the withdrawal popup.
     */
    public final String subjectType = "subject";
    public final String shopType = "shop";
    /**
     * This is the account currently shown, starting with the course account. Reloads from the
     * picker, retries and activity results read it to choose which pair of requests to send.
     */
    public String accountType = subjectType;
    /**
     * Holds the month in yyyy-MM form that both list requests send. It stays empty until initView
     * fills in the current month, and each picker choice replaces it.
     */
    public String month = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_in_come;
    }

    @Override
    public void initData() {
        // Course data is loaded first because accountType starts as subjectType.
        reloadSubjectData();
    }

    @Override
    public void initView() {
        setTitleText(R.id.title_text,"课程收入");
        setBackBtClick(R.id.title_back_btn);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        comeinRv.setLayoutManager(manager);

        comeinRv.addItemDecoration(new DividerItemDecoration(getApplicationContext(),DividerItemDecoration.VERTICAL));
        subjectAdapter = new SubjectIncomeAdapter(R.layout.minein_comervitem_layout, null);
        shopAdapter = new ShopIncomeAdapter(R.layout.minein_comerviitemshop_layout, null);

        Date currentDate = new Date();
        // Uses the same pattern the picker is given, so the first request and later picks send the
        // month in the same form.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        month = sdf.format(currentDate);
        minecomeinSelcttime.setText(sdf.format(currentDate));


        // The stored user info is JSON, and only its user_type is read here.
        String userInfo = SharedPreferencesUtil.getInstance(this).getString("userInfo", "");
        UserInfoDataBean.DataBean dataBean = new Gson().fromJson(userInfo, UserInfoDataBean.DataBean.class);
        String userType = dataBean.getUser_info().getUser_type();
        // For master users the switch row is hidden, so accountType can never leave subjectType
        // for them.
        if ("master".equals(userType)){
            cominChangeInfoll.setVisibility(View.GONE);
            return;
        }
        cominChangeInfoll.setVisibility(View.VISIBLE);

    }

    // 课程账户汇总
    private void loadSubjectSummary() {
        // Clearing the three amounts first keeps the withdrawal popup closed until this reply
        // fills them again. If the reply errors or carries another code, they stay empty.
        cominMoneyText.setText("");
        txMoneyTv.setText("");
        noCloseanccountTv.setText("");
        ApiClient.getInstance().create(RemoteApiService.class)
                .getMySubjectIncomeSummary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<MySubjectIncomeSummaryBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(MySubjectIncomeSummaryBean bean) {
                        if (bean.getCode() == 1) {
                            // The "" + turns each amount into text, so setText receives a
                            // CharSequence whatever type the getter returns.
                            cominMoneyText.setText(""+bean.getData().getTotal());
                            txMoneyTv.setText(""+bean.getData().getValid());
                            noCloseanccountTv.setText("" + bean.getData().getLocked());
                        } else
                            Toast.makeText(MineInComeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // 课程账户明细
    private void loadSubjectList() {
        // Reads month at call time, so callers must update month before calling.
        ApiClient.getInstance().create(RemoteApiService.class)
                .getMySubjectIncomeList(month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<MySubjectIncomeList>>(this, true) {
                    @Override
                    public void onFailure(BaseResponseBean<MySubjectIncomeList> ms) {
                        // The course adapter is installed even on failure, so the list switches to
                        // this account and shows the failure message in its empty view.
                        comeinRv.setAdapter(getSubjectAdapter(MineInComeActivity.this));
                        getSubjectAdapter(MineInComeActivity.this).setNewData(null);
                        getSubjectAdapter(MineInComeActivity.this).setEmptyView(getEmptyView(MineInComeActivity.this, ms.getMsg()));
                    }

                    @Override
                    public void onSuccess(BaseResponseBean<MySubjectIncomeList> mySubjectIncomeList) {
                        comeinRv.setAdapter(getSubjectAdapter(MineInComeActivity.this));
                        if (mySubjectIncomeList.getCode() == 1) {
                            // On code 1 the month total is written into sumTv; for example, a sum
                            // of 30 shows as 合计：30元.
                            sumTv.setText("合计："+mySubjectIncomeList.getData().getSum()+"元");
                            // An empty list is cleared and replaced by a 暂无数据 empty view. Like
                            // every empty view here, it ends with 点击重试 and reloads when tapped.
                            if (mySubjectIncomeList.getData().getList().size() != 0) {
                                getSubjectAdapter(MineInComeActivity.this).setNewData(mySubjectIncomeList.getData().getList());
                            } else {
                                getSubjectAdapter(MineInComeActivity.this).setNewData(null);
                                getSubjectAdapter(MineInComeActivity.this).setEmptyView(getEmptyView(MineInComeActivity.this, "暂无数据"));
                            }
                        } else {
                            // Any other code shows the server's message in the empty view.
                            getSubjectAdapter(MineInComeActivity.this).setNewData(null);
                            getSubjectAdapter(MineInComeActivity.this).setEmptyView(getEmptyView(MineInComeActivity.this, mySubjectIncomeList.getMsg()));
                        }
                    }
                });
    }

    // 商品账户汇总
    private void loadShopSummary() {
        // Cleared for the same reason as in the course summary: the popup stays closed until fresh
        // amounts arrive.
        cominMoneyText.setText("");
        txMoneyTv.setText("");
        noCloseanccountTv.setText("");
        ApiClient.getInstance().create(RemoteApiService.class)
                .getMyShopIncomeSummary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<MyShopIncomeSummaryBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MyShopIncomeSummaryBean bean) {
                        if (bean.getCode() == 1) {
                            cominMoneyText.setText("" + bean.getData().getTotal());
                            txMoneyTv.setText("" + bean.getData().getValid());
                            noCloseanccountTv.setText("" + bean.getData().getLocked());
                        } else
                            Toast.makeText(MineInComeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // 商品账户明细
    private void loadShopList() {
        // Mirrors loadSubjectList for the shop account, but uses the shopAdapter field directly
        // instead of the static getter.
        ApiClient.getInstance().create(RemoteApiService.class)
                .getMyShopIncomeList(month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponseBean<MyShopIncomeListBean>>(this, true) {
                    @Override
                    public void onFailure(BaseResponseBean<MyShopIncomeListBean> ms) {
                        comeinRv.setAdapter(shopAdapter);
                        shopAdapter.setNewData(null);
                        shopAdapter.setEmptyView(getEmptyView(MineInComeActivity.this, ms.getMsg()));
                    }

                    @Override
                    public void onSuccess(BaseResponseBean<MyShopIncomeListBean> myShopIncomeListBeanBaseResponseBean) {
                        comeinRv.setAdapter(shopAdapter);
                        if (myShopIncomeListBeanBaseResponseBean.getCode() == 1) {
                            sumTv.setText("合计："+myShopIncomeListBeanBaseResponseBean.getData().getSum()+"元");
                            if (myShopIncomeListBeanBaseResponseBean.getData().getList().size() != 0) {
                                shopAdapter.setNewData(myShopIncomeListBeanBaseResponseBean.getData().getList());
                            } else {
                                shopAdapter.setNewData(null);
                                shopAdapter.setEmptyView(getEmptyView(MineInComeActivity.this, "暂无数据"));
                            }
                        } else {
                            shopAdapter.setNewData(null);
                            shopAdapter.setEmptyView(getEmptyView(MineInComeActivity.this, myShopIncomeListBeanBaseResponseBean.getMsg()));
                        }
                    }
                });
    }

    /**
     * The two requests run side by side, and their replies may arrive in either order. The summary
     * reply writes the three amount views, while the list reply writes sumTv and the list.
     */
    private void reloadSubjectData() {
        loadSubjectSummary();
        loadSubjectList();
    }

    private void reloadShopData() {
        loadShopSummary();
        loadShopList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, whatever its request and result codes, reloads the account now shown.
        if (accountType.equals(subjectType))
            reloadSubjectData();
        else reloadShopData();

    }

    @OnClick({R.id.minecomein_selcttime, R.id.comin_txrecord_text, R.id.comin_tx_text, R.id.comin_wexplain,R.id.comin_change_infoll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.minecomein_selcttime:
                //弹出选择器
                DateTimePicker.showPicker(this,(time)->{
                    minecomeinSelcttime.setText(time);
                    month = time;
                    if (accountType.equals(subjectType)) reloadSubjectData();
                    else reloadShopData();
                }
                        ,"yyyy-MM"
                        ,true
                        ,true
                        ,false
                        ,false
                        ,false
                        ,false);
                // showPicker prepares the picker and show displays it.
                DateTimePicker.show();
                break;
            case R.id.comin_change_infoll:
                // 在课程收入与商城收入之间切换
                if (accountType.equals(subjectType)) {
                    cominChangeInfotv.setText("商城收入");
                    setTitleText(R.id.title_text,"商城收入");
                    reloadShopData();
                    accountType = shopType;
                } else {
                    cominChangeInfotv.setText("课程收入");
                    setTitleText(R.id.title_text,"课程收入");
                    reloadSubjectData();
                    accountType = subjectType;
                }
                break;
            case R.id.comin_txrecord_text:
                // Withdrawal records open for the account shown now.
                startActivity(new Intent(this,TxRecordActivity.class).putExtra("account_type",accountType));
                break;
            case R.id.comin_tx_text:
                showWithdrawPopup();
                break;
            case R.id.comin_wexplain:
                startActivity(new Intent(this,TxExplainActivity.class));
                break;
        }
    }

    private void showWithdrawPopup() {
        // Popup takes the available and locked amounts as text from the summary views; while no
        // summary reply has filled them it does not open.
        if (txMoneyTv.getText().length() == 0) {
            return;
        }
        // The popup receives the current account type together with the withdrawable and locked
        // amounts, both as shown text.
        CustomTxPview customTxPview = new CustomTxPview(this, accountType,txMoneyTv.getText().toString(),noCloseanccountTv.getText().toString());
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(customTxPview)
                .show();
    }

    /**
     * Static helper that lets the anonymous observers build an empty view for this activity; it
     * forwards to buildEmptyView.
     */
    public static View getEmptyView(MineInComeActivity mineInComeActivity, String msg) {
        return mineInComeActivity.buildEmptyView(msg);
    }

    private View buildEmptyView(String msg) {
        // Inflated with comeinRv as parent for its layout params but not attached, because the
        // adapter places the empty view itself.
        View inflate = getLayoutInflater().inflate(R.layout.empty_layout, comeinRv, false);
        TextView emptyText = inflate.findViewById(R.id.empty_text);
        ProgressBar emptyPro = inflate.findViewById(R.id.empty_pro);
        emptyText.setText(msg + "点击重试");
        // A tap retries the account shown now. The spinner is hidden after 300 ms whether or not
        // the replies have arrived.
        inflate.setOnClickListener(v -> {
            emptyPro.setVisibility(View.VISIBLE);
            if (accountType.equals(subjectType)) {
                reloadSubjectData();
            } else {
                reloadShopData();
            }
            comeinRv.postDelayed(() -> emptyPro.setVisibility(View.GONE), 300);
        });
        return inflate;
    }

    /**
     * Static accessor used by the course list observer; it returns the adapter created in
     * initView.
     */
    public static SubjectIncomeAdapter getSubjectAdapter(MineInComeActivity mineInComeActivity) {
        return mineInComeActivity.subjectAdapter;
    }

    public static ShopIncomeAdapter getShopAdapter(MineInComeActivity mineInComeActivity) {
        return mineInComeActivity.shopAdapter;
    }

    /**
     * Shop rows show the goods image, user name, pay time, order number and bonus.
     */
    public class ShopIncomeAdapter extends BaseQuickAdapter<MyShopIncomeListBean.ListBean, BaseViewHolder> {

        public ShopIncomeAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<MyShopIncomeListBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, MyShopIncomeListBean.ListBean item) {
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransform(5));

            ImageView image = helper.findView(R.id.item_img);

            // Loading with the application context ties each Glide request to the app's lifecycle
            // rather than to this screen's.
            Glide.with(getApplicationContext())
                    .load(item.getGoods_image())
                    .apply(options)
                    .into(image);
            TextView comeinItemMoney = helper.findView(R.id.comein_item_money);
            TextView itemNameTv = helper.findView(R.id.item_name_tv);
            TextView itemTimeTv = helper.findView(R.id.item_time_tv);
            TextView itemOrderNo = helper.findView(R.id.item_order_no_tv);

            // The bonus is shown with a leading plus, so a bonus of 8 reads +8.
            comeinItemMoney.setText("+" + item.getBonus());
            itemNameTv.setText(item.getUser_name());
            itemTimeTv.setText(item.getPay_time());
            // The "" + turns the order number into text for setText.
            itemOrderNo.setText("" + item.getOrder_no());
        }
    }

    /**
     * Course rows show the student avatar and name, the item name, the creation time and the
     * amount.
     */
    public class SubjectIncomeAdapter extends BaseQuickAdapter<MySubjectIncomeList.ListBean, BaseViewHolder> {

        public SubjectIncomeAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<MySubjectIncomeList.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, MySubjectIncomeList.ListBean item) {
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransform(5));

            ImageView image = helper.findView(R.id.item_img);

            Glide.with(getApplicationContext())
                    .load(item.getStudent_avatar())
                    .apply(options)
                    .into(image);
            TextView itemCourseTimeTv = helper.findView(R.id.item_course_time_tv);
            TextView comeinItemMoney = helper.findView(R.id.comein_item_money);
            TextView itemNameTv = helper.findView(R.id.item_name_tv);
            TextView itemTimeTv = helper.findView(R.id.item_time_tv);

            itemCourseTimeTv.setText(item.getName());
            // The amount is shown as income with a leading plus, so 20 reads +20.
            comeinItemMoney.setText("+" + item.getAmount());
            itemNameTv.setText(item.getStudent_name());
            itemTimeTv.setText(item.getCreate_time());
        }
    }
}
