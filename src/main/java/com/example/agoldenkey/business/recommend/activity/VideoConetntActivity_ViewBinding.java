/*
 * Binds views from a VideoConetntActivity layout into that activity's fields and sends clicks on
 * four of them to its onViewClicked method. The constructor finds each view by id inside a source
 * view, casts it and stores it on the target. For each clickable view it also keeps its own
 * reference, so the listener can be removed later. unbind clears the target's fields and those
 * listeners, and a second call throws.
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
import com.example.agoldenkey.custom.AudioSampleVideo;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

public class VideoConetntActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled. unbind sets this to null, which also marks that the
     * bindings are gone.
     */
    public VideoConetntActivity target;

    /**
     * These four are kept only so unbind can detach the click listeners after the target's own
     * fields have been nulled.
     */
    public View openInputTvView;
    public View likeNumTvView;
    public View titleRightTvView;
    public View sharesNumTvView;

    /**
     * Uses the window's decor view as the root, so every id is searched for in the whole activity
     * window. The activity's content view must already be set, or the lookups fail.
     */
    @UiThread
    public VideoConetntActivity_ViewBinding(VideoConetntActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoConetntActivity_ViewBinding(final VideoConetntActivity target, View source) {
        this.target = target;

        // Each findRequired call throws an IllegalStateException naming the quoted field if the id
        // is absent from source. A layout missing any of these views therefore fails here, at bind
        // time, instead of later with a null field.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.open_input_tv, "field 'openInputTv' and method 'onViewClicked'");
        target.openInputTv = Utils.castView(view, R.id.open_input_tv, "field 'openInputTv'", TextView.class);
        openInputTvView = view;
        // All four clickable views share this one handler, so onViewClicked must tell them apart
        // by the view it receives. The debouncing listener drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.eyeqNumTv = Utils.findRequiredViewAsType(source, R.id.eyeq_num_tv, "field 'eyeqNumTv'", TextView.class);
        target.commentNumTv = Utils.findRequiredViewAsType(source, R.id.comment_num_tv, "field 'commentNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.like_num_tv, "field 'likeNumTv' and method 'onViewClicked'");
        target.likeNumTv = Utils.castView(view, R.id.like_num_tv, "field 'likeNumTv'", TextView.class);
        likeNumTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shares_num_tv, "field 'sharesNumTv' and method 'onViewClicked'");
        target.sharesNumTv = Utils.castView(view, R.id.shares_num_tv, "field 'sharesNumTv'", TextView.class);
        sharesNumTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", NormalGSYVideoPlayer.class);
        target.audioPlay = Utils.findRequiredViewAsType(source, R.id.audio_play, "field 'audioPlay'", AudioSampleVideo.class);
        view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
        target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
        titleRightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoConetntActivity target = this.target;
        // Guards against a second unbind, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.openInputTv = null;
        target.eyeqNumTv = null;
        target.commentNumTv = null;
        target.likeNumTv = null;
        target.sharesNumTv = null;
        target.videoView = null;
        target.audioPlay = null;
        target.titleRightTv = null;

        // Clearing the listeners drops the anonymous classes that hold the activity. A view that
        // outlives the activity then no longer keeps it reachable.
        openInputTvView.setOnClickListener(null);
        openInputTvView = null;
        likeNumTvView.setOnClickListener(null);
        likeNumTvView = null;
        sharesNumTvView.setOnClickListener(null);
        sharesNumTvView = null;
        titleRightTvView.setOnClickListener(null);
        titleRightTvView = null;
    }
}
