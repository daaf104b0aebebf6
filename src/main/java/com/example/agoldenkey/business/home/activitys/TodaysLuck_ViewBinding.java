/*
 * Connects TodaysLuck's layout to the activity: it fills the activity's view fields and routes
 * taps on five views to onViewClicked. unbind later clears all of these again. The one-argument
 * constructor uses the window's decor view as the root, and each lookup is required, so a missing
 * id or a wrong view type throws during binding. Clicks go through ButterKnife's debouncing
 * listener, which drops rapid repeat taps.
 */
package com.example.agoldenkey.business.home.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class TodaysLuck_ViewBinding implements Unbinder {
    public TodaysLuck target;

    /**
     * Clickable views are kept here as well so unbind can remove their listeners after the
     * activity's own fields have been cleared.
     */
    public View viewOpenInput;

    public View viewCommentNum;

    public View viewLikeNum;

    public View viewSharesNum;

    public View viewHisBtn;

    @UiThread
    public TodaysLuck_ViewBinding(TodaysLuck target) {
        // Binds against the whole window, so the layout must already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TodaysLuck_ViewBinding(final TodaysLuck target, View source) {
        this.target = target;

        View view;
        // The description string only goes into the exception message if the view is missing.
        view = Utils.findRequiredView(source, R.id.open_input_tv, "field 'openInputTv' and method 'onViewClicked'");
        target.openInputTv = Utils.castView(view, R.id.open_input_tv, "field 'openInputTv'", TextView.class);
        viewOpenInput = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The visit counter takes no clicks, so it is found and cast in a single step.
        target.eyeqNumTv = Utils.findRequiredViewAsType(source, R.id.eyeq_num_tv, "field 'eyeqNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.comment_num_tv, "field 'commentNumTv' and method 'onViewClicked'");
        target.commentNumTv = Utils.castView(view, R.id.comment_num_tv, "field 'commentNumTv'", TextView.class);
        viewCommentNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.like_num_tv, "field 'likeNumTv' and method 'onViewClicked'");
        target.likeNumTv = Utils.castView(view, R.id.like_num_tv, "field 'likeNumTv'", TextView.class);
        viewLikeNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shares_num_tv, "field 'sharesNumTv' and method 'onViewClicked'");
        target.sharesNumTv = Utils.castView(view, R.id.shares_num_tv, "field 'sharesNumTv'", TextView.class);
        viewSharesNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.his_btn, "field 'hisBtn' and method 'onViewClicked'");
        target.hisBtn = Utils.castView(view, R.id.his_btn, "field 'hisBtn'", TextView.class);
        viewHisBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // The back button is only stored here; its click is wired by setBackBtClick in the
        // activity's initView.
        target.titleBackBtn = Utils.findRequiredViewAsType(source, R.id.title_back_btn, "field 'titleBackBtn'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because the first one sets target to null.
        TodaysLuck target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.openInputTv = null;
        target.eyeqNumTv = null;
        target.commentNumTv = null;
        target.likeNumTv = null;
        target.sharesNumTv = null;
        target.hisBtn = null;
        target.recyclerview = null;
        target.titleBackBtn = null;

        // Removing the listeners stops these views from keeping a reference to the activity after
        // unbinding.
        viewOpenInput.setOnClickListener(null);
        viewOpenInput = null;
        viewCommentNum.setOnClickListener(null);
        viewCommentNum = null;
        viewLikeNum.setOnClickListener(null);
        viewLikeNum = null;
        viewSharesNum.setOnClickListener(null);
        viewSharesNum = null;
        viewHisBtn.setOnClickListener(null);
        viewHisBtn = null;
    }
}
