/*
 * Runs the daily sign-in screen. It shows a calendar, fetches the server's sign-in log for the
 * shown month, marks the signed days, and submits today's sign-in when the button is pressed.
 * initView takes curYear and curMonth from the calendar and registers listeners; initData then
 * loads the log for that year and month. Both network calls run on an IO thread and deliver
 * results on the main thread. There they update the button, the description text and the shared
 * signDays map, which is handed to the calendar as its marks.
 */
package com.example.agoldenkey.business.home.activitys;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.ApiClient;
import app.api.RemoteApiService;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.home.bean.SigninBean;
import com.example.agoldenkey.business.home.bean.SignlogBean;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.XPopup;

import com.haibin.calendarview.Calendar;
import com.lxj.xpopup.interfaces.SimpleCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SinginActivity extends BaseActivity {
    @BindView(R.id.singin_singint_btn)
    public Button singinSingintBtn;//签到按钮
    @BindView(R.id.singin_contnet_text)
    public TextView singinContnetText;//签到文本内容
    @BindView(R.id.singin_calendar_view)
    public CalendarView singinCalendarView;//日历控件
    @BindView(R.id.singin_time_text)
    public TextView singinTimeText;//日历年月
    @BindView(R.id.layout)
    public LinearLayout layout;
    /**
     * Marks are keyed by the Calendar's toString. The map is never cleared, so marks from every
     * month loaded or signed pile up, and putting the same day again just replaces its entry.
     */
    public Map<String, Calendar> signDays;
    /**
     * Updated only when a date is selected. Paging to another month changes the label and loads
     * that month's log but leaves these values alone.
     */
    public int curYear;//当前选中的年月
    public int curMonth;


    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "签到");
        signDays = new HashMap<>();
        curYear = singinCalendarView.getCurYear();
        curMonth = singinCalendarView.getCurMonth();
        singinTimeText.setText(singinCalendarView.getCurYear() + "年" + singinCalendarView.getCurMonth() + "月");
        singinCalendarView.setOnMonthChangeListener((year, month) -> {
            singinTimeText.setText(year + "年" + month + "月");
            // Each page turn sends a new request, and its marks are added to signDays next to
            // those of earlier months.
            loadSignLog(year, month);
        });
        singinCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                curYear = calendar.getYear();
                curMonth = calendar.getMonth();
                singinTimeText.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });
    }
    @Override
    public void initData() {

        // Needs initView to have set curYear and curMonth first; with their default of 0 the
        // request would ask for "0-0".
        loadSignLog(curYear, curMonth);
    }

    @OnClick(R.id.singin_singint_btn)
    public void onViewClicked(View v) {
        if (v.getId() == R.id.singin_singint_btn) {
            // Whether the user has signed in is read from the button's label, which is set either
            // by a successful sign-in or by the loaded log.
            if (singinSingintBtn.getText().toString().trim().equals("已签到")) {
                Toast.makeText(SinginActivity.this, "您已签到", Toast.LENGTH_SHORT).show();
            } else {
                submitSignin();
            }

        }
    }

    private void submitSignin() {
        ApiClient.getInstance()
                .create(RemoteApiService.class)
                .signin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<SigninBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(SigninBean response) {
                        // Only code 1 counts as success; any other code just shows the server's
                        // message in a toast.
                        if (response.getCode() == 1) {
                            showSuccessPopup(response.getMsg());
                            singinContnetText.setText("已获得" + response.getData().getPoint() + "积分");
                            singinSingintBtn.setText("已签到");
                            // sign_date is read by position: the last two characters give the day,
                            // characters 0 to 3 the year, and characters 5 to 6 the month. A value
                            // laid out as yyyy-MM-dd therefore yields its three parts.
                            int day = Integer.parseInt(response.getData().getSign_date().substring(response.getData().getSign_date().length() - 2, response.getData().getSign_date().length()));
                            // The mark goes on sign_date's year and month, whatever month is shown.
                            int year = Integer.parseInt(response.getData().getSign_date().substring(0, 4));
                            int month = Integer.parseInt(response.getData().getSign_date().substring(5, 7));
                            // The same date always gives the same key, so this mark replaces any
                            // mark the log already put on that day.
                            signDays.put(createScheme(year, month, day, 0xFFD99B3D, "").toString(), createScheme(year, month, day, 0xFFD99B3D, ""));
                            // The whole map is passed, so marks from other loaded months stay
                            // visible.
                            singinCalendarView.setSchemeDate(signDays);
                        } else {
                            Toast.makeText(SinginActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }


                    }

                    // Failures are ignored, so the screen keeps its current label and marks.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void loadSignLog(int year, int month) {
        ApiClient.getInstance()
                .create(RemoteApiService.class)
                .getSignLog(year + "-" + month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<SignlogBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SignlogBean signBean) {
                        // When code is not 1 the button and text are left as they were, but the
                        // log below is still read if data is present.
                        if (signBean.getCode() == 1) {
                            singinSingintBtn.setText(signBean.getData().getData().getBtn_label());
                            singinContnetText.setText(signBean.getData().getData().getSign_desc());
                            // A disabled button ignores taps, so when today is already signed the
                            // label check in onViewClicked is never reached.
                            if (signBean.getData().getData().isToday_is_sign()) {
                                singinSingintBtn.setEnabled(false);
                            } else {
                                singinSingintBtn.setEnabled(true);
                            }
                        }
                        if (signBean.getData() == null) {
                            return;
                        }
                        // Each log entry contributes only its last two characters, as the day.
                        // Year and month come from the requested ones, so every entry is placed in
                        // the requested month.
                        for (int i = 0; i < signBean.getData().getSign_log().size(); i++) {
                            int day = Integer.parseInt(signBean.getData().getSign_log().get(i).substring(signBean.getData().getSign_log().get(i).length() - 2, signBean.getData().getSign_log().get(i).length()));
                            signDays.put(createScheme(year, month, day, 0xFFD99B3D, "").toString(), createScheme(year, month, day, 0xFFD99B3D, ""));
                        }
                        singinCalendarView.setSchemeDate(signDays);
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
     * Builds the mark for one day. Callers build it twice, once for its toString key and once as
     * the map value, with the same day and color each time.
     */
    private Calendar createScheme(int year, int month, int day, int color, String contnet) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(contnet);
        return calendar;
    }


    /**
     * 签到成功
     */
    private void showSuccessPopup(String content) {
        // Neither button is given an action of its own: the confirm callback is empty and the
        // cancel callback is null. The dialog uses the singin_success_dialog layout.
        new XPopup.Builder(this)
                .setPopupCallback(new SimpleCallback() {
                })
                .asConfirm("恭喜您今日签到成功", content, "关闭", "返回签到界面", () -> {

                }, null, false, R.layout.singin_success_dialog)
                .show();
    }

    @Override
    public int getLayoutId() {
        // The ids that SinginActivity_ViewBinding looks up must be in this layout.
        return R.layout.activity_singin;
    }

}
