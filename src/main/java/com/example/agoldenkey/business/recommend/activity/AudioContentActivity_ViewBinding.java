/*
 * Binds views from a layout into the fields of an AudioContentActivity and wires four of those
 * views to its onViewClicked handler. A constructor looks up each view by id, casts it to the
 * field's type and assigns it to the activity. Four of the views also get a click listener, and
 * the view is kept in a field of this class. unbind() must be called at most once: it clears every
 * activity field and removes the four listeners.
 */
package com.example.agoldenkey.business.recommend.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

/**
 * Holds the activity and the four clickable views between binding and unbind(); a null target
 * marks the bindings as cleared.
 */
public class AudioContentActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind(), so a second unbind() call can be
     * detected.
     */
    public AudioContentActivity target;

    /**
     * Clickable views are kept here because unbind() has to remove their listeners after the
     * activity fields are nulled.
     */
    public View openInputView;

    public View likeNumView;

    public View sharesNumView;

    public View titleRightView;

    @UiThread
    public AudioContentActivity_ViewBinding(AudioContentActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AudioContentActivity_ViewBinding(final AudioContentActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error raised when the id is absent or the view
        // has the wrong type; binding fails instead of leaving a null field.
        target.audioPlay = Utils.findRequiredViewAsType(source, R.id.audio_play, "field 'audioPlay'", NormalGSYVideoPlayer.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // The raw view is fetched first and cast afterwards, because the uncast view is also
        // needed for the listener and for unbind().
        view = Utils.findRequiredView(source, R.id.open_input_tv, "field 'openInputTv' and method 'onViewClicked'");
        target.openInputTv = Utils.castView(view, R.id.open_input_tv, "field 'openInputTv'", TextView.class);
        openInputView = view;
        // The debouncing listener drops rapid repeat clicks; every clickable view routes to the
        // same onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.eyeqNumTv = Utils.findRequiredViewAsType(source, R.id.eyeq_num_tv, "field 'eyeqNumTv'", TextView.class);
        target.commentNumTv = Utils.findRequiredViewAsType(source, R.id.comment_num_tv, "field 'commentNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.like_num_tv, "field 'likeNumTv' and method 'onViewClicked'");
        target.likeNumTv = Utils.castView(view, R.id.like_num_tv, "field 'likeNumTv'", TextView.class);
        likeNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shares_num_tv, "field 'sharesNumTv' and method 'onViewClicked'");
        target.sharesNumTv = Utils.castView(view, R.id.shares_num_tv, "field 'sharesNumTv'", TextView.class);
        sharesNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
        target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AudioContentActivity target = this.target;
        // A second unbind() fails here because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are released, so any later call hits the check above.
        this.target = null;

        target.audioPlay = null;
        target.recyclerview = null;
        target.openInputTv = null;
        target.eyeqNumTv = null;
        target.commentNumTv = null;
        target.likeNumTv = null;
        target.sharesNumTv = null;
        target.titleRightTv = null;

        // Detaching listeners releases the anonymous classes, which hold a reference to the
        // activity.
        openInputView.setOnClickListener(null);
        openInputView = null;
        likeNumView.setOnClickListener(null);
        likeNumView = null;
        sharesNumView.setOnClickListener(null);
        sharesNumView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;
    }
}
