/*
 * Lets a user apply as a volunteer worker for a course. It fetches the worker enrollment info for
 * courseId, fills the header text and inflates one selectable row per subject into contentView.
 * The bottom button then submits the subject ids of the checked rows. courseId is read from the
 * intent in initView and sent by both requests, so it has to be set before initData runs
 * loadEnrollInfo. subjectList and the rows in contentView share one order, so row i stands for
 * subject i. Rows for subjects not yet bought open a confirm popup instead of toggling, and the
 * popup's tag decides whether OK closes the screen or only the popup.
 */
package com.example.agoldenkey.business.course.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.course.bean.DoEnrollSubjectBean;
import com.example.agoldenkey.business.course.bean.WorkerEnrollBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;

import app.api.ApiClient;
import app.api.RemoteApiService;

import com.lxj.xpopup.interfaces.SimpleCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ApplyygActivity extends BaseActivity {
    /**
     * Course id from the "id" intent extra, or 0 when the extra is absent; it is sent with both
     * the enrollment query and the submission.
     */
    public int courseId;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.city_tv)
    public TextView cityTv;
    @BindView(R.id.desc_tv)
    public TextView descTv;
    @BindView(R.id.content_view)
    public LinearLayout contentView;
    @BindView(R.id.bottom_btn)
    public Button bottomBtn;
    @BindView(R.id.btn_layout)
    public LinearLayout btnLayout;

    // 课程列表
    public List<WorkerEnrollBean.DataBean.DataListBean.SubjectListBean> subjectList = new ArrayList<>();

    /**
     * Latest confirm popup; the OK handler of each popup reads this field to dismiss itself.
     */
    public ConfirmPopupView confirmPopup;

    /**
     * Static entry used by the row click listener and the submit observer; it forwards to the
     * private showConfirmPopup on the given activity.
     */
    public static void showConfirmDialog(ApplyygActivity activity, String str, String okTxt, String tag) {
        activity.showConfirmPopup(str, okTxt, tag);
    }

    /**
     * Requests worker enrollment data on the io scheduler and handles it on the main thread, with
     * bindToLifecycle tying the subscription to the activity lifecycle. Errors are ignored, which
     * leaves the screen empty.
     */
    private void loadEnrollInfo() {
        ApiClient.getInstance().create(RemoteApiService.class)
                .enrollAsWorker(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<WorkerEnrollBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(WorkerEnrollBean response) {
                        // Only a code of 1 fills the screen; any other code leaves subjectList and
                        // contentView as they were.
                        if (response.getCode() == 1) {
                            // Replaces the list with the server's; the bottom button indexes this
                            // list by row position, so it must line up with the rows added below.
                            subjectList = response.getData().getData_list().getSubject_list();
                            // 姓名
                            nameTv.setText(response.getData().getData_list().getName());
                            // 地区
                            cityTv.setText(response.getData().getData_list().getArea());
                            // 描述
                            descTv.setText(response.getData().getData_list().getDesc());

                            //=============填充 课程列表
                            for (int i = 0; i < response.getData().getData_list().getSubject_list().size(); i++) {
                                // One-element array so the anonymous listener can flip this row's
                                // own selection flag; each row gets its own array, starting
                                // unselected.
                                final boolean[] isSel = {false};
                                // 1.动态绑定布局
                                LayoutInflater layoutInflater = LayoutInflater.from(getApplicationContext());
                                // Inflated without a parent, so the row is attached only by the
                                // addView at the end of this iteration.
                                LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.sel_yg_layout, null);
                                final RelativeLayout cardView = linearLayout.findViewById(R.id.cardview);
                                final CheckBox checkBox = linearLayout.findViewById(R.id.item_checkbox);

                                final ImageView youhuiImg = linearLayout.findViewById(R.id.item_img);
                                // Copies the loop index into a final local, because the listener
                                // cannot capture i directly.
                                final int index = i;
                                linearLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // An unbought subject (is_buy 0) never toggles; it shows
                                        // the purchase prompt with tag "pay", whose OK closes this
                                        // screen.
                                        if (response.getData().getData_list().getSubject_list().get(index).getIs_buy() == 0) {
                                            showConfirmDialog(ApplyygActivity.this, "请先购买课程", "去购买", "pay");
                                        } else {
                                            // 切换选中状态
                                            if (!isSel[0]) {
                                                // Selecting tints the card, shows the item image and
                                                // checks the box; the checkbox state is what
                                                // onViewClicked reads later.
                                                isSel[0] = true;
                                                cardView.setBackgroundColor(Color.parseColor("#FCEAD5"));
                                                youhuiImg.setVisibility(View.VISIBLE);
                                                checkBox.setChecked(true);
                                            } else {
                                                // Deselecting restores the white card, hides the
                                                // image with INVISIBLE so the row keeps its size,
                                                // and unchecks the box.
                                                isSel[0] = false;
                                                cardView.setBackgroundColor(Color.WHITE);
                                                youhuiImg.setVisibility(View.INVISIBLE);
                                                checkBox.setChecked(false);
                                            }
                                        }
                                    }
                                });

                                TextView typeTv = linearLayout.findViewById(R.id.item_type_tv);
                                TextView timeTv = linearLayout.findViewById(R.id.item_time_tv);
                                // This local nameTv shadows the activity's header field of the
                                // same name inside the loop.
                                TextView nameTv = linearLayout.findViewById(R.id.item_name_tv);
                                TextView pnumTv = linearLayout.findViewById(R.id.item_p_num_tv);
                                // 类型
                                typeTv.setText(response.getData().getData_list().getSubject_list().get(i).getSubject_name());

                                // Unbought subjects get a gray type badge with white text and a
                                // gray name, matching the rows that refuse selection.
                                if (response.getData().getData_list().getSubject_list().get(i).getIs_buy() == 0) {
                                    typeTv.setBackgroundResource(R.drawable.btn_gray4r_back);
                                    typeTv.setTextColor(Color.WHITE);
                                    nameTv.setTextColor(Color.parseColor("#999999"));
                                }
                                // 名称
                                nameTv.setText(response.getData().getData_list().getSubject_list().get(i).getSubject_name());
                                // 等级
                                typeTv.setText(response.getData().getData_list().getSubject_list().get(i).getSubject_level());
                                // 人数
                                pnumTv.setText(response.getData().getData_list().getSubject_list().get(i).getWorker_num() + "");
                                // 时间
                                timeTv.setText(response.getData().getData_list().getSubject_list().get(i).getStart_time() + " - " + response.getData().getData_list().getSubject_list().get(i).getEnd_time());
                                // Rows are appended in list order, so row i in contentView
                                // corresponds to subjectList index i.
                                contentView.addView(linearLayout);
                            }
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


    @Override
    public int getLayoutId() {
        return R.layout.activity_applyyg;
    }

    @Override
    public void initData() {
        loadEnrollInfo();
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        // Defaults to 0 when the extra is missing.
        courseId = getIntent().getIntExtra("id", 0);
        setTitleText(R.id.title_text, "申请义工");
    }


    @OnClick(R.id.bottom_btn)
    public void onViewClicked() {
        // If no subjects were loaded, including after a failed or non-1 response, this shows a
        // toast and returns before any row is read.
        if (subjectList.size() == 0) {
            Toast.makeText(this, "数据为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // 获取所有的选中的子对象的id
        List<Integer> courseIds = new ArrayList<>();
        // Walks the rows by position and uses the same index into subjectList; for example, with
        // rows 0 and 2 of three checked, it adds the subject ids of subjectList[0] and
        // subjectList[2].
        for (int i = 0; i < contentView.getChildCount(); i++) {
            CheckBox checkBoxTmp = contentView.getChildAt(i).findViewById(R.id.item_checkbox);
            if (checkBoxTmp.isChecked()) {
                courseIds.add(subjectList.get(i).getSubject_id());
            }
        }
        // Submits only when at least one row is checked; otherwise it asks the user to choose.
        if (courseIds.size() != 0) {
            submitEnroll(courseIds);
        } else {
            Toast.makeText(this, "请选择课程", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 申请义工后，选择义工的课程子id 进行提交
     *
     * @param sublist 选中的课程id
     */
    private void submitEnroll(List<Integer> sublist) {
        // Sends courseId plus the selected subject ids; the server's msg comes back in a confirm
        // popup tagged "finish".
        ApiClient.getInstance().create(RemoteApiService.class)
                .enrollWorker(courseId, sublist)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<DoEnrollSubjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DoEnrollSubjectBean doEnrollSubjectBean) {
                        // The response code is not checked here, so success and rejection both
                        // surface only through msg.
                        showConfirmDialog(ApplyygActivity.this, doEnrollSubjectBean.getMsg(), "确定", "finish");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request or parsing failure only shows a retry toast; the selections
                        // stay as they were.
                        Toast.makeText(ApplyygActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 弹出确认提示框
     */
    private void showConfirmPopup(String str, String okTxt, final String tag) {
        if (confirmPopup != null) {
            confirmPopup = null;
        }
        // Each call builds a fresh confirm dialog with the fixed title, the given message, an
        // empty cancel label, okTxt as the confirm label and the custom hint_mes_layout.
        confirmPopup = new XPopup.Builder(this)
                .setPopupCallback(new SimpleCallback() {})
                .asConfirm("提示", str, "", okTxt, () -> {
                            // Only the "pay" tag sends the two broadcasts and closes this
                            // activity; any other tag, such as "finish", only dismisses the popup.
                            if (tag.equals("pay")) {
                                sendBroadcast(new Intent("FINISH_COURSEPERIODINFO_ACTIONTAG"));
                                sendBroadcast(new Intent("receiver_allcourse_recently_fragment"));
                                finish();
                            } else {
                                confirmPopup.dismiss();
                            }
                        },
                        null, false, R.layout.hint_mes_layout);
        confirmPopup.show();
    }


}
