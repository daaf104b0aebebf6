/*
 * Shows the user's courses in a two-page ViewPager2, with purchased subjects first and class
 * records second. A RadioGroup is kept in step with the pager in both directions. initView builds
 * the fragments list once and sets a CoursePagerAdapter that reads from it. initData registers
 * FinishReceiver so that a FINISH_ACTION broadcast closes the screen, and onDestroy unregisters
 * it.
 */
package com.example.agoldenkey.business.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.fragment.MineCourseFragment;
import com.example.agoldenkey.business.mine.fragment.MySubjectFragment;

import java.util.ArrayList;
import java.util.List;

public class MineCourseActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.left_rbtn)
    RadioButton leftRbtn;
    @BindView(R.id.right_rbtn)
    RadioButton rightRbtn;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.mine_course_viewpager)
    ViewPager2 mineCourseViewpager;
    /**
     * Filled once in initView; its order defines the page indexes used by onCheckedChanged and
     * onPageSelected.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles;
    /**
     * Public, so any class can broadcast it; the receiver's filter admits only this action.
     */
    public static final String FINISH_ACTION = "MINECOURSEFINISH";
    /**
     * Set by registerFinishReceiver; it is null only if initData did not run, which onDestroy
     * checks for.
     */
    private FinishReceiver receiver;

    @Override
    public void initData() {
        registerFinishReceiver();
    }

    private void registerFinishReceiver() {
        receiver = new FinishReceiver();
        IntentFilter finishFilter = new IntentFilter();
        finishFilter.addAction(FINISH_ACTION);
        registerReceiver(receiver, finishFilter);
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "我的课程");
        titles = new String[]{"已购买的课程", "我的上课记录"};
        radioGroup.setOnCheckedChangeListener(this);
        // MySubjectFragment becomes page 0, matched to the left button, and MineCourseFragment
        // becomes page 1, matched to the right button.
        fragments.add(new MySubjectFragment());
        fragments.add(new MineCourseFragment());
        CoursePagerAdapter adapter = new CoursePagerAdapter(MineCourseActivity.this);
        mineCourseViewpager.setAdapter(adapter);
        mineCourseViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            // Checking the matching button keeps the RadioGroup in step when the user swipes;
            // positions other than 0 and 1 are ignored.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (position) {
                    case 0:
                        leftRbtn.setChecked(true);
                        break;
                    case 1:
                        rightRbtn.setChecked(true);
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_course;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reverse mapping of onPageSelected: the left button goes to page 0 and the right button
        // to page 1.
        switch (checkedId) {
            case R.id.left_rbtn:
                mineCourseViewpager.setCurrentItem(0);
                break;
            case R.id.right_rbtn:
                mineCourseViewpager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    private class CoursePagerAdapter extends FragmentStateAdapter {

        public CoursePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the fragment stored at that index rather than creating a new one.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so the receiver is not called on a destroyed
        // activity.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    private class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any FINISH_ACTION broadcast finishes this activity, whoever sent it.
            if (intent.getAction().equals(FINISH_ACTION)) {
                finish();
            }
        }
    }
}
