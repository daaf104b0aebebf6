/*
 * Shows the details of one class stage the user enrolled in. The stage id comes from the launching
 * intent, the stage is fetched through RemoteApiService off the main thread, and six bound
 * TextViews are filled on the main thread. initView sets only the title bar and back button; all
 * content comes from initData. The TextView fields are written by RegistrationDetails_ViewBinding,
 * so they are usable only between binding and unbind.
 */
package com.example.agoldenkey.business.mine.activity;

import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.course.bean.CoursePeriodInfoRvBean;

import app.api.ApiClient;
import app.api.RemoteApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 1.描述:报名详情. The class stage the user enrolled in ("id" = subject_stage_id): its name, time,
 * place, sign-in time and enrolment state.
 */
public class RegistrationDetails extends BaseActivity {

    @BindView(R.id.stage_name_tv)
    public TextView stageNameTv;
    @BindView(R.id.stage_time_tv)
    public TextView stageTimeTv;
    @BindView(R.id.stage_area_tv)
    public TextView stageAreaTv;
    @BindView(R.id.stage_address_tv)
    public TextView stageAddressTv;
    @BindView(R.id.sign_time_tv)
    public TextView signTimeTv;
    @BindView(R.id.enroll_state_tv)
    public TextView enrollStateTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_registration_details;
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "报名详情");
    }

    @Override
    public void initData() {
        // A missing "id" extra falls back to 0, and that 0 is sent as the stage id. The request
        // runs on the IO scheduler and its result arrives on the main thread, which the setText
        // calls below need. bindToLifecycle() wraps the chain before subscribe.
        ApiClient.getInstance().create(RemoteApiService.class)
                .getSubjectStageDetail(getIntent().getIntExtra("id", 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<CoursePeriodInfoRvBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CoursePeriodInfoRvBean bean) {
                        // Code 1 is treated as success; any other code skips every view update.
                        if (bean.getCode() == 1) {
                            CoursePeriodInfoRvBean.DataBean.SubjectStageBean stage = bean.getData().getSubject_stage();
                            stageNameTv.setText(stage.getName());
                            // Joins the two times with an em dash, e.g. start "09:00" and end
                            // "11:30" give "09:00—11:30".
                            stageTimeTv.setText(stage.getStart_time() + "—" + stage.getEnd_time());
                            stageAreaTv.setText(stage.getArea());
                            stageAddressTv.setText(stage.getClass_detail_address());
                            signTimeTv.setText(stage.getSign_time_desc());
                            enrollStateTv.setText(stage.getIs_enroll_text());
                        } else {
                            // On a non-1 code the server's msg is shown as is, and the views keep
                            // whatever text the layout gave them.
                            Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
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
