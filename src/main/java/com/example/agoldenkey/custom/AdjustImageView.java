/*
 * Sizes an image view so its height follows the drawable's aspect ratio at whatever width the
 * parent offers. With no drawable set, measuring falls back to the normal image view rules.
 */
package com.example.agoldenkey.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class AdjustImageView extends AppCompatImageView {


    public AdjustImageView(Context context) {
        super(context);
    }

    public AdjustImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final Drawable d = getDrawable();
        if (d != null) {
            // Only the spec's size is used, whatever its mode, so the view takes the full offered
            // width.
            final int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // using the width, calculate what the height must be for this specific image
            final int height = (int) Math.ceil((float)width * (float)d.getIntrinsicHeight() / d.getIntrinsicWidth());
            // For a 400x300 image offered 1080 px: 1080 * 300 / 400 = 810, and ceil rounds any
            // fraction up. The float casts keep integer division from truncating the ratio.
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
