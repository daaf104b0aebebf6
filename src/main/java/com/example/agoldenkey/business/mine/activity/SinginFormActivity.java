/*
 * Shows the sign-in sheet for one subject and stage. initData reads both ids from the launching
 * intent, builds a progress dialog and starts loadSignForm, which fetches the sign detail off the
 * main thread and delivers it on the main thread. A successful non-empty result becomes the
 * adapter's data, where each row is one group with its assistant teacher and a nested list of
 * members and their sign state. An empty result, a non-success code or a network error clears the
 * list and shows an empty view whose click repeats the request. The adapter built in initView must
 * exist before any response arrives, since every callback writes to it.
 */
package com.example.agoldenkey.business.mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.bean.SinginFormRvBean;
import com.example.agoldenkey.custom.CustomProgressDialog;

import app.api.ApiClient;
import app.api.PhoneUtils;
import app.api.RemoteApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class SinginFormActivity extends BaseActivity {
    /**
     * Both ids default to 0 when the intent lacks the extra. They are kept in fields so the retry
     * view can resend the same request.
     */
    public int subjectId=0;
    public int stageId=0;

    public SignFormAdapter adapter;
    /**
     * Non-null only between showProgressDialog and the first hideProgress. Once it is nulled,
     * later showProgress calls do nothing, so retries show no dialog.
     */
    public CustomProgressDialog progressDialog;

    @BindView(R.id.singin_formrv)
    public RecyclerView singinFormrv;

    /**
     * Exceptions from show are caught and printed so a failed dialog never stops the load that
     * follows.
     */
    public void showProgress() {
        try {
            if (progressDialog != null)
                progressDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Nulls the field after dismissing, so a second call does nothing.
     */
    public void hideProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_singin_form;
    }

    @Override
    public void initData() {
        subjectId=getIntent().getIntExtra("subject_id",0);
        stageId=getIntent().getIntExtra("stage_id",0);

        // Built before loadSignForm so that its showProgress finds a dialog; false is passed as
        // the cancel flag.
        showProgressDialog(this,false);

        loadSignForm(subjectId,stageId);


    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text,"签到表");

        singinFormrv.setLayoutManager(new LinearLayoutManager(SinginFormActivity.this));
        adapter=new SignFormAdapter(R.layout.singin_from_rvitem,null);
        singinFormrv.setAdapter(adapter);


    }


    public class SignFormAdapter extends BaseQuickAdapter<SinginFormRvBean.DataBean.SignDetailBean, BaseViewHolder> {

        public SignFormAdapter(int layoutResId, @Nullable List<SinginFormRvBean.DataBean.SignDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, SinginFormRvBean.DataBean.SignDetailBean item) {

            LinearLayout  singinFormrvlayout= (LinearLayout)helper.findView(R.id.singin_from_rvlayout);
            TextView numTv= (TextView) helper.findView(R.id.item_num_tv);

            TextView telTv=(TextView) helper.findView(R.id.teacher_info);
            numTv.setText(item.getGroup_id()+"桌助教老师：");
            telTv.setText(item.getTeacher()+" "+item.getMobile());


            if (item.getList() != null){
                // Rows are recycled, so children added for an earlier group are removed first;
                // otherwise members would pile up across binds.
                singinFormrvlayout.removeAllViews();

                for (int i=0;i<item.getList().size();i++){

                    // Inflated against the row layout so it gets that parent's layout params. It
                    // is not attached, because addView does that after the texts are set.
                    LinearLayout  itemlayout=(LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(
                            R.layout.singin_from_itemorlayout,singinFormrvlayout,false);

                    TextView nameTv=(TextView) itemlayout.findViewById(R.id.item_name_tv);
                    TextView numberTv=(TextView) itemlayout.findViewById(R.id.item_num_tv);
                    TextView typeTv=(TextView) itemlayout.findViewById(R.id.item_type_tv);

                    nameTv.setText(item.getList().get(i).getUser_name()+"("+item.getList().get(i).getReal_name()+")");
                    numberTv.setText(item.getList().get(i).getNum());
                    typeTv.setText(item.getList().get(i).getIs_sign_text());

                    // Null is checked first because equals is called on the value. Only the exact
                    // not-signed text turns grey; other states keep the layout's colour.
                    if (item.getList().get(i).getIs_sign_text() != null &&
                       item.getList().get(i).getIs_sign_text().equals("未签到")){
                        typeTv.setTextColor(Color.parseColor("#ffaaaaaa"));
                    }

                    singinFormrvlayout.addView(itemlayout);
                }
            }

            // Tapping the teacher line dials that group's mobile number.
            telTv.setOnClickListener(v -> PhoneUtils.dial(getContext(), item.getMobile()));


        }
    }

    @SuppressLint("SetTextI18n")
    private View buildEmptyView(String errormsg) {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_layout, singinFormrv, false);
        TextView emptyText = emptyView.findViewById(R.id.empty_text);
        final ProgressBar emptyProgress = emptyView.findViewById(R.id.empty_pro);
        emptyText.setText(errormsg + "点击重试");
        emptyView.setOnClickListener(v -> {
            emptyProgress.setVisibility(View.VISIBLE);
            loadSignForm(subjectId,stageId);
            singinFormrv.postDelayed(() -> emptyProgress.setVisibility(View.GONE), 300);
        });
        return emptyView;
    }

    private void loadSignForm(int subject_id,int stage_id){

        // Shows the dialog only if one still exists (see progressDialog).
        showProgress();

        // bindToLifecycle ties the request to the activity, so the callbacks stop when it is torn
        // down.
        ApiClient.getInstance().create(RemoteApiService.class)
                .getSubjectSignDetail(subject_id,stage_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Observer<SinginFormRvBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SinginFormRvBean signFormBean) {
                        hideProgress();
                        // Code 1 means success; any other code puts the server's msg in the empty
                        // view.
                        if (signFormBean.getCode()==1){
                            // setNewData(null) empties the list before the empty view is set, so
                            // the empty view is what appears.
                            if (signFormBean.getData().getSign_detail().size()==0){

                                adapter.setNewData(null);
                                adapter.setEmptyView(buildEmptyView("暂无数据"));

                            }else {
                                adapter.setNewData(signFormBean.getData().getSign_detail());
                            }

                        }else {
                            adapter.setNewData(null);
                            adapter.setEmptyView(buildEmptyView(signFormBean.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error the list is cleared and a retry view shown.
                        hideProgress();
                        adapter.setNewData(null);
                        adapter.setEmptyView(buildEmptyView("加载失败，"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Dismisses any existing dialog first so only one is held. The second check then always holds,
     * and a new dialog is built with touch-outside cancel turned off.
     */
    public void showProgressDialog(Context context,boolean iscancel) {
        try {
            if(progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            if(progressDialog == null) {
                progressDialog = CustomProgressDialog.buildDialog(context,iscancel);
                progressDialog.setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
