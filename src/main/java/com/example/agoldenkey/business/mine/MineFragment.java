/*
 * Shows the signed-in user's profile page and sends its menu taps to other screens. fetchUserInfo
 * asks the server for user data, saves it as JSON under the "userInfo" preference key, and then
 * calls bindUserInfo through refreshUserInfo. bindUserInfo reads that cache back and fills the
 * header, order badges and role-dependent sections. A fetch runs on resume, when the fragment is
 * shown again, and after the profile editor returns; initView and hiding only rebind from the
 * cache. onViewClicked opens the matching activity with fields from userInfoData, and logout
 * clears the token and the cache and restarts at the login screen.
 */
package com.example.agoldenkey.business.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.agoldenkey.Loging.LoginActivity;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseFragment;
import com.example.agoldenkey.business.home.activitys.AdvertisingActivity;
import com.example.agoldenkey.business.mine.activity.AttestationActivity;
import com.example.agoldenkey.business.mine.activity.ChangePhoneActivity;
import com.example.agoldenkey.business.mine.activity.ChangePwActivity;
import com.example.agoldenkey.business.mine.activity.MessageActivity;
import com.example.agoldenkey.business.mine.activity.MineAboutWeActivity;
import com.example.agoldenkey.business.mine.activity.MineArticleActivity;
import com.example.agoldenkey.business.mine.activity.MineClientActivity;
import com.example.agoldenkey.business.mine.activity.MineContactServiceActivity;
import com.example.agoldenkey.business.mine.activity.MineCourseActivity;
import com.example.agoldenkey.business.mine.activity.MineFAQActivity;
import com.example.agoldenkey.business.mine.activity.MineInComeActivity;
import com.example.agoldenkey.business.mine.activity.MineInfoActivity;
import com.example.agoldenkey.business.mine.activity.MineIntegralActivity;
import com.example.agoldenkey.business.mine.activity.MineIssueSalongActivity;
import com.example.agoldenkey.business.mine.activity.MineOrderActivity;
import com.example.agoldenkey.business.mine.activity.MineReceivAdressActivity;
import com.example.agoldenkey.business.mine.activity.MineSalongActivity;
import com.example.agoldenkey.business.mine.activity.MineSinginActivity;
import com.example.agoldenkey.business.mine.activity.MineTeamActivity;
import com.example.agoldenkey.business.mine.activity.MineVipActivity;
import com.example.agoldenkey.business.mine.activity.MineVolunteerActivity;
import com.example.agoldenkey.business.mine.bean.CommonBean;
import com.example.agoldenkey.business.mine.bean.UserInfoDataBean;
import com.example.agoldenkey.business.shop.activity.ShopCartActivity;
import app.api.ApiClient;
import app.api.DialogHelper;
import app.api.RemoteApiService;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.api.SharedPreferencesUtil;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Butter Knife fills the public view fields from the layout returned by getLayoutId, and routes
 * taps on the listed ids to onViewClicked.
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.mine_headimg)
    public ImageView mineHeadimg;
    @BindView(R.id.mine_name)
    public TextView mineName;
    @BindView(R.id.grade_tv)
    public TextView gradeTv;
    @BindView(R.id.user_type_tv)
    public TextView userTypeTv;
    @BindView(R.id.points_tv)
    public TextView pointsTv;
    @BindView(R.id.is_real_name_tv)
    public TextView isRealNameTv;
    @BindView(R.id.mine_attestation_layout)
    public RelativeLayout mineAttestationLayout;
    @BindView(R.id.mine_info_layout)
    public RelativeLayout mineInfoLayout;
    @BindView(R.id.mine_income_layout)
    public LinearLayout mineIncomeLayout;
    @BindView(R.id.mine_integral_layout)
    public RelativeLayout mineIntegralLayout;
    @BindView(R.id.mine_message_layout)
    public RelativeLayout mineMessageLayout;
    /**
     * Always shows the unread number, including "0", unlike the three order badges below, which
     * hide at zero.
     */
    @BindView(R.id.message_unread_count)
    public TextView messageUnreadCount;
    @BindView(R.id.mine_client_layout)
    public LinearLayout mineClientLayout;
    @BindView(R.id.mine_allorder_layout)
    public RelativeLayout mineAllorderLayout;
    @BindView(R.id.mine_waitpay_layout)
    public RelativeLayout mineWaitpayLayout;
    @BindView(R.id.to_pay_order_count_tv)
    public TextView toPayOrderCountTv;
    @BindView(R.id.mine_sendreceiving_layout)
    public RelativeLayout mineSendreceivingLayout;
    @BindView(R.id.to_send_order_count)
    public TextView toSendOrderCount;
    @BindView(R.id.mine_waitreceiving_layout)
    public RelativeLayout mineWaitreceivingLayout;
    @BindView(R.id.to_receive_order_count)
    public TextView toReceiveOrderCount;
    @BindView(R.id.mine_paysuccess_layout)
    public RelativeLayout minePaysuccessLayout;
    @BindView(R.id.mine_question_layout)
    public LinearLayout mineQuestionLayout;
    @BindView(R.id.mine_tellkf_layout)
    public LinearLayout mineTellkfLayout;
    @BindView(R.id.mine_aboutus_layout)
    public LinearLayout mineAboutusLayout;
    @BindView(R.id.mine_yg_layout)
    public LinearLayout mineYgLayout;
    @BindView(R.id.mine_dl_layout)
    public LinearLayout mineDlLayout;
    @BindView(R.id.mine_salong_layout)
    public LinearLayout mineSalongLayout;
    @BindView(R.id.mine_singmanager_layout)
    public LinearLayout mineSingmanagerLayout;
    @BindView(R.id.mine_shopcar_layout)
    public LinearLayout mineShopcarLayout;
    @BindView(R.id.mine_issue_salong)
    public LinearLayout mineIssueSalong;
    @BindView(R.id.mine_vip_layout)
    public LinearLayout mineVipLayout;
    @BindView(R.id.mine_receivadredd_layout)
    public LinearLayout mineReceivadreddLayout;
    @BindView(R.id.student_lev)
    public TextView studentLev;
    @BindView(R.id.mine_article_layout)
    public LinearLayout mineArticleLayout;
    /**
     * Card that bindUserInfo hides for users with no type and for student and fans users.
     */
    @BindView(R.id.dl_cardview)
    public CardView dlCardview;
    /**
     * Holds the last user data parsed from the cache by bindUserInfo. It is null until a bind
     * finds a non-empty "userInfo" entry, so click cases that read it return early while it is
     * null.
     */
    public UserInfoDataBean.DataBean userInfoData;
    @BindView(R.id.mine_course_layout)
    public LinearLayout mineCourseLayout;
    /**
     * bindUserInfo sets this to 1 when the cached user is verified. Nothing in this class sets it
     * back to 0.
     */
    public int realNameVerified = 0;

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment_layout;
    }
    /**
     * Binds from the cache only; fresh data arrives through the fetch in onResume.
     */
    @Override
    public void initView() {
        bindUserInfo();
    }
    @Override
    public void onPauses() {

    }

    /**
     * Request code 0 is the one the mine_info_layout case passes when it opens MineInfoActivity.
     * The result code is not checked, so any return from that screen refetches, and edits made
     * there show up after the fetch binds them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            fetchUserInfo();
        }
    }

    /**
     * Static entry used by the fetch observer with MineFragment.this, so the inner class can
     * rebind the outer fragment.
     */
    public static void refreshUserInfo(MineFragment frg) {
        frg.bindUserInfo();
    }

    @Override
    public void onResumes() {

    }

    @Override
    public void onDestroys() {

    }

    /**
     * Hiding rebinds from the cache without a network call. Showing the fragment again fetches, so
     * data changed on other tabs is picked up.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            bindUserInfo();
        } else {
            fetchUserInfo();
        }
    }
    /**
     * Fetches each time the fragment resumes; the view is updated only if the response passes the
     * data check in fetchUserInfo.
     */
    @Override
    public void onResume() {
        super.onResume();

        fetchUserInfo();
    }
    @Override
    public void initData() {

    }
    /**
     * Requests the common info and opens the agreement URL in AdvertisingActivity with a fixed
     * title. A code other than 1 shows the server's msg as a toast, and onError is empty, so a
     * failed request shows nothing.
     */
    private void openUserAgreement() {
        // Runs the request on the io scheduler and delivers results on the main thread, because
        // onNext starts an activity or shows a toast. The lifecycle transformer ties the
        // subscription to this fragment.
        ApiClient.getInstance().create(RemoteApiService.class)
                .getCommonInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        if (commonBean.getCode() == 1) {
                            startActivity(new Intent(getContext(), AdvertisingActivity.class)
                            .putExtra("url",commonBean.getData().getUser_agreement_url())
                            .putExtra("name","用户协议与隐私政策"));
                        } else {
                            Toast.makeText(getContext(), commonBean.getMsg(), Toast.LENGTH_SHORT).show();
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
    /**
     * Fetches user data and, on success, caches it and rebinds. The view is never filled from the
     * response object itself, only from what was saved, so the cache and the screen stay the same.
     */
    private void fetchUserInfo() {
        ApiClient.getInstance().create(RemoteApiService.class)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<UserInfoDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserInfoDataBean userInfoDataBean) {
                        UserInfoDataBean.DataBean data = userInfoDataBean.getData();
                        // The JSON is built before the check, but it is stored only when the check
                        // below passes.
                        String string = new Gson().toJson(data);
                        // Skips saving when data or user_info is missing. bindUserInfo calls
                        // getUser_info() without a null check from its name line onward, so
                        // caching such a response would break the next bind. The previous cache
                        // stays in place instead.
                        if (data != null && data.getUser_info() != null) {
                            SharedPreferencesUtil.getInstance(getContext()).putString("userInfo", string);
                            refreshUserInfo(MineFragment.this);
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
    /**
     * Fills every header field, badge and role-dependent section from the cached bean, and sets
     * userInfoData and possibly realNameVerified for the click handlers.
     */
    @SuppressLint("SetTextI18n")
    private void bindUserInfo() {
        // The view is always filled from the "userInfo" JSON in SharedPrefs, never straight from a
        // response. fetchUserInfo writes that entry and the logout handler clears it, so this
        // method only shows what was last cached.
        // Before the first fetch (first open after login) nothing is cached; fetchUserInfo binds then.
        if (SharedPreferencesUtil.getInstance(getActivity()).getString("userInfo", "").isEmpty()) return;
        // Replaces userInfoData on every bind, so the click handlers always use the most recently
        // cached values.
        userInfoData = new Gson().fromJson(SharedPreferencesUtil.getInstance(getActivity()).getString("userInfo", ""), UserInfoDataBean.DataBean.class);
        // A 200-pixel corner radius makes the avatar round for images up to 400 pixels across.
        RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(200));
        // With no avatar URL, the ImageView keeps whatever it showed before.
        if (userInfoData.getUser_info() != null && userInfoData.getUser_info().getAvatar() != null) {
            Glide.with(getActivity()).load(userInfoData.getUser_info().getAvatar()).apply(requestOptions).into(mineHeadimg);
        }
        mineName.setText(userInfoData.getUser_info().getName());
        // The grade label is shown only for a non-null, non-empty grade_text; otherwise it is
        // removed from the layout.
        if (userInfoData.getUser_info().getGrade_text() != null && !"".equals(userInfoData.getUser_info().getGrade_text())) {
            gradeTv.setVisibility(View.VISIBLE);
            gradeTv.setText(userInfoData.getUser_info().getGrade_text());
        } else {
            gradeTv.setVisibility(View.GONE);
        }
        userTypeTv.setText(userInfoData.getUser_info().getUser_type_text());
        // Points are shown with the 积分 suffix, for example 120 becomes "120积分".
        pointsTv.setText(userInfoData.getUser_info().getPoints() + "积分");
        // The verified label and realNameVerified are changed only when is_real_name is 1. Any
        // other value leaves the label's layout text as it is.
        if (userInfoData.getUser_info().getIs_real_name() == 1) {
            isRealNameTv.setText("已认证");
            realNameVerified = 1;
        }
        messageUnreadCount.setText(userInfoData.getMessage_unread_count() + "");

        // A zero count uses INVISIBLE, not GONE, so the badge keeps its space and the row does not
        // shift. For example, 3 unpaid orders show "3", and 0 hides the badge.
        if (userInfoData.getTo_pay_order_count() == 0) {
            toPayOrderCountTv.setVisibility(View.INVISIBLE);
        } else {
            toPayOrderCountTv.setVisibility(View.VISIBLE);
            toPayOrderCountTv.setText(userInfoData.getTo_pay_order_count() + "");
        }
        if (userInfoData.getTo_send_order_count() == 0) {
            toSendOrderCount.setVisibility(View.INVISIBLE);
        } else {
            toSendOrderCount.setVisibility(View.VISIBLE);
            toSendOrderCount.setText(userInfoData.getTo_send_order_count() + "");
        }
        if (userInfoData.getTo_receive_order_count() == 0) {
            toReceiveOrderCount.setVisibility(View.INVISIBLE);
        } else {
            toReceiveOrderCount.setVisibility(View.VISIBLE);
            toReceiveOrderCount.setText(userInfoData.getTo_receive_order_count() + "");
        }
        // The card is hidden for a null or empty type and for "student" or "fans" after trimming;
        // any other type, such as "agent", shows it.
        if (userInfoData.getUser_info().getUser_type() == null || "".equals(userInfoData.getUser_info().getUser_type())
                || userInfoData.getUser_info().getUser_type().trim().equals("student")
                || userInfoData.getUser_info().getUser_type().trim().equals("fans")) {
            dlCardview.setVisibility(View.GONE);
        } else {
            dlCardview.setVisibility(View.VISIBLE);
        }
        // The student level is shown only for a trimmed "student" type with a non-null level. This
        // method never hides it again.
        if (userInfoData.getUser_info().getUser_type() != null && userInfoData.getUser_info().getUser_type().trim().equals("student") && userInfoData.getUser_info().getStudent_level() != null) {
            studentLev.setVisibility(View.VISIBLE);
            studentLev.setText(userInfoData.getUser_info().getStudent_level().trim());
        }
        // Unlike the checks above, "master" is compared without trimming, so " master" falls to
        // the else branch. The team and sign-in entries go INVISIBLE and keep their space, while
        // the issue and article entries go GONE and collapse.
        if ("master".equals(userInfoData.getUser_info().getUser_type())){
            mineDlLayout.setVisibility(View.INVISIBLE);
            mineSingmanagerLayout.setVisibility(View.INVISIBLE);
            mineIssueSalong.setVisibility(View.GONE);
            mineArticleLayout.setVisibility(View.GONE);
        }else {
            mineDlLayout.setVisibility(View.VISIBLE);
            mineSingmanagerLayout.setVisibility(View.VISIBLE);
            mineIssueSalong.setVisibility(View.VISIBLE);
            mineArticleLayout.setVisibility(View.VISIBLE);
        }

    }
    @OnClick({R.id.mine_attestation_layout, R.id.mine_info_layout, R.id.mine_income_layout, R.id.mine_message_layout, R.id.mine_client_layout,
            R.id.mine_allorder_layout, R.id.mine_waitpay_layout, R.id.mine_sendreceiving_layout, R.id.mine_waitreceiving_layout, R.id.mine_question_layout
            , R.id.mine_tellkf_layout, R.id.mine_out, R.id.mine_aboutus_layout
            , R.id.mine_yg_layout, R.id.mine_dl_layout, R.id.mine_paysuccess_layout, R.id.mine_shopcar_layout, R.id.mine_salong_layout,
            R.id.mine_vip_layout, R.id.mine_receivadredd_layout, R.id.mine_article_layout, R.id.mine_singmanager_layout, R.id.mine_course_layout, R.id.set_xyyyx
            ,R.id.mine_change_phone,R.id.mine_change_pass,R.id.mine_integral_layout,R.id.mine_issue_salong})
    public void onViewClicked(View view) {
        // Each case opens one screen. Cases that read userInfoData return first when it is null,
        // which happens before any cached data has been bound.
        switch (view.getId()) {
            case R.id.mine_change_phone:
                if (userInfoData == null) return;
                startActivity(new Intent(getContext(), ChangePhoneActivity.class)
                .putExtra("phone",userInfoData.getUser_info().getMobile()));
                break;
            case R.id.mine_change_pass:
                startActivity(new Intent(getContext(), ChangePwActivity.class));
                break;
            // Cases without a null check open their screen even before user data is loaded,
            // because they pass no user fields.
            case R.id.mine_course_layout:
                startActivity(new Intent(getContext(), MineCourseActivity.class));
                break;
            case R.id.mine_shopcar_layout:
                startActivity(new Intent(getContext(), ShopCartActivity.class));
                break;
            case R.id.mine_singmanager_layout:
                startActivity(new Intent(getContext(), MineSinginActivity.class));
                break;
            case R.id.mine_salong_layout:
                startActivity(new Intent(getContext(), MineSalongActivity.class));
                break;
            case R.id.mine_receivadredd_layout:
                startActivity(new Intent(getContext(), MineReceivAdressActivity.class));
                break;
            case R.id.mine_vip_layout:
                startActivity(new Intent(getContext(), MineVipActivity.class));
                break;
            // A verified user gets a toast instead of the verification screen. The check uses the
            // cached value, which may be older than the server's.
            case R.id.mine_attestation_layout:
                if (userInfoData == null) return;
                if (userInfoData.getUser_info().getIs_real_name() == 1) {
                    Toast.makeText(getContext(), "您已经实名认证了，无需重新认证", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(getContext(), AttestationActivity.class));
                break;
            // Opens the profile editor with request code 0, which onActivityResult uses to
            // refetch. Sex is sent as a String through String.valueOf, and user_anum gets the
            // literal 没 for types other than agent and company.
            case R.id.mine_info_layout:
                if (userInfoData == null) return;
                // only agent and company users carry a user number
                startActivityForResult(
                        new Intent(getContext(), MineInfoActivity.class)
                                .putExtra("real_name",userInfoData.getUser_info().getReal_name())
                        .putExtra("avatar",userInfoData.getUser_info().getAvatar())
                        .putExtra("name",userInfoData.getUser_info().getName())
                        .putExtra("area",userInfoData.getUser_info().getArea())
                        .putExtra("birthday",userInfoData.getUser_info().getBirthday())
                        .putExtra("sex",String.valueOf(userInfoData.getUser_info().getSex()))
                        .putExtra("mobile",userInfoData.getUser_info().getMobile())
                        .putExtra("User_type_text",userInfoData.getUser_info().getUser_type_text())
                        .putExtra("user_anum",
                                "agent".equals(userInfoData.getUser_info().getUser_type())
                                        || "company".equals(userInfoData.getUser_info().getUser_type())?  ""+userInfoData.getUser_info().getUser_num():"没")
                        ,0);
                break;
            case R.id.mine_income_layout:
                startActivity(new Intent(getContext(), MineInComeActivity.class));
                break;
            case R.id.mine_article_layout:
                startActivity(new Intent(getContext(), MineArticleActivity.class));
                break;
            // Passes the points value from the cached data, so it matches the number shown in the
            // header.
            case R.id.mine_integral_layout:
                if (userInfoData == null) return;
                startActivity(new Intent(getContext(),MineIntegralActivity.class)
                        .putExtra("points",userInfoData.getUser_info().getPoints()));
                break;
            case R.id.mine_dl_layout:
                startActivity(new Intent(getContext(), MineTeamActivity.class));
                break;
            case R.id.mine_message_layout:
                startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            case R.id.mine_client_layout:
                if (userInfoData == null) return;
                // MineClientActivity receives the raw user_type string, without trimming.
                startActivity(new Intent(getContext(), MineClientActivity.class)
                .putExtra("user_type",userInfoData.getUser_info().getUser_type()));
                break;
            // The plain order list passes no sel_PNum; the four status entries below pass 1 to 4,
            // in the order wait-pay, to-send, to-receive and paid.
            case R.id.mine_allorder_layout:
                startActivity(new Intent(getContext(), MineOrderActivity.class));
                break;
            case R.id.mine_waitpay_layout:
                startActivity(new Intent(getContext(), MineOrderActivity.class).putExtra("sel_PNum",1));
                break;
            case R.id.mine_sendreceiving_layout:
                startActivity(new Intent(getContext(), MineOrderActivity.class).putExtra("sel_PNum",2));
                break;
            case R.id.mine_waitreceiving_layout:
                startActivity(new Intent(getContext(), MineOrderActivity.class).putExtra("sel_PNum",3));
                break;
            case R.id.mine_paysuccess_layout:
                startActivity(new Intent(getContext(), MineOrderActivity.class).putExtra("sel_PNum",4));
                break;
            case R.id.mine_tellkf_layout:
                startActivity(new Intent(getContext(), MineContactServiceActivity.class));
                break;
            case R.id.mine_aboutus_layout:
                startActivity(new Intent(getContext(), MineAboutWeActivity.class));
                break;
            case R.id.mine_question_layout:
                startActivity(new Intent(getContext(), MineFAQActivity.class));
                break;
            case R.id.mine_yg_layout:
                startActivity(new Intent(getContext(), MineVolunteerActivity.class));
                break;
            case R.id.mine_issue_salong:
                startActivity(new Intent(getContext(), MineIssueSalongActivity.class));
                break;
            // Needs a network round trip before any screen opens, because the agreement URL comes
            // from the server.
            case R.id.set_xyyyx:
                openUserAgreement();
                break;
            // Logout happens only when the user confirms the two-button dialog; cancel does
            // nothing.
            case R.id.mine_out:
                DialogHelper.showTwoButtonDialog(getContext(), "提示", "请确认是否退出登录", "确定", "取消", new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //退出登录时清除别名
                        JPushInterface.deleteAlias(getContext(), 2);
                        // Empty strings clear the token and the cache. The next bindUserInfo then
                        // sees an empty entry and returns before touching any view.
                        SharedPreferencesUtil.getInstance(getContext()).putString("token", "");
                        SharedPreferencesUtil.getInstance(getContext()).putString("userInfo", "");
                        // NEW_TASK together with CLEAR_TASK removes the current activity stack, so
                        // Back from the login screen cannot return to this page.
                        Intent intent = new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }
}
