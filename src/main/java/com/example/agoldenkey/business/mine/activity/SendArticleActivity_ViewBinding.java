/*
 * Connects SendArticleActivity to its layout. Each bound field is looked up by id in a source view
 * and cast to its declared type. The seven clickable views forward taps to the activity's
 * onViewClicked. Those clickable views are also kept here, so unbind can remove their listeners
 * and clear the activity's fields, after which a second unbind fails.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * Holds the bound activity until unbind; a null value means the bindings were already cleared.
 */
public class SendArticleActivity_ViewBinding implements Unbinder {
    public SendArticleActivity target;

    /**
     * Views that were given click listeners, kept only so unbind can detach them.
     */
    public View typeTvView;
    public View coverImgView;
    public View selectPhotoView;
    public View addTextView;
    public View addImgView;
    public View bottomView;
    public View saveView;

    @UiThread
    public SendArticleActivity_ViewBinding(SendArticleActivity target) {
        // Without an explicit source, views are searched in the activity window's decor view,
        // which contains the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendArticleActivity_ViewBinding(final SendArticleActivity target, View source) {
        this.target = target;

        // Fails with an exception naming the field when the id is missing or the view has another
        // type, so the layout and the activity's fields must match.
        target.titleEd = Utils.findRequiredViewAsType(source, R.id.title_ed, "field 'titleEd'", EditText.class);
        View view;
        // A view that is both a field and a click target is found once, cast for the field, kept
        // for unbind, then given a listener.
        view = Utils.findRequiredView(source, R.id.type_tv, "field 'typeTv' and method 'onViewClicked'");
        target.typeTv = Utils.castView(view, R.id.type_tv, "field 'typeTv'", TextView.class);
        typeTvView = view;
        // Clicks on any debounced view are dropped until a reset posted to the main thread runs,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cover_img, "field 'coverImg' and method 'onViewClicked'");
        target.coverImg = Utils.castView(view, R.id.cover_img, "field 'coverImg'", ImageView.class);
        coverImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_photo_btn, "field 'selectPhotoBtn' and method 'onViewClicked'");
        target.selectPhotoBtn = Utils.castView(view, R.id.select_photo_btn, "field 'selectPhotoBtn'", Button.class);
        selectPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.overviewed = Utils.findRequiredViewAsType(source, R.id.overview_ed, "field 'overviewed'", EditText.class);
        view = Utils.findRequiredView(source, R.id.add_text_tv, "field 'addTextTv' and method 'onViewClicked'");
        target.addTextTv = Utils.castView(view, R.id.add_text_tv, "field 'addTextTv'", LinearLayout.class);
        addTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_img_tv, "field 'addImgTv' and method 'onViewClicked'");
        target.addImgTv = Utils.castView(view, R.id.add_img_tv, "field 'addImgTv'", LinearLayout.class);
        addImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onViewClicked'");
        target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", Button.class);
        bottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.addView = Utils.findRequiredViewAsType(source, R.id.add_view, "field 'addView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
        target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
        saveView = view;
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
        SendArticleActivity target = this.target;
        // A second call fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first, so any later call hits the check above.
        this.target = null;

        // The activity's view fields are nulled so it no longer holds the layout's views.
        target.titleEd = null;
        target.typeTv = null;
        target.coverImg = null;
        target.selectPhotoBtn = null;
        target.overviewed = null;
        target.addTextTv = null;
        target.addImgTv = null;
        target.bottomBtn = null;
        target.addView = null;
        target.saveBtn = null;

        // Each listener is removed, so the views no longer call back into the activity.
        typeTvView.setOnClickListener(null);
        typeTvView = null;
        coverImgView.setOnClickListener(null);
        coverImgView = null;
        selectPhotoView.setOnClickListener(null);
        selectPhotoView = null;
        addTextView.setOnClickListener(null);
        addTextView = null;
        addImgView.setOnClickListener(null);
        addImgView = null;
        bottomView.setOnClickListener(null);
        bottomView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
