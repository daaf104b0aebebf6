package com.example.agoldenkey.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

/**
 * The audio player of VideoConetntActivity: a GSY player whose picture is a still cover image,
 * since audio has no frames to show.
 */
public class AudioSampleVideo extends NormalGSYVideoPlayer {

    public ImageView coverImage;

    public AudioSampleVideo(Context context) {
        super(context);
    }

    public AudioSampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the image at url as the player's cover. */
    public void loadCoverImage(String url) {
        // The cover view is created once and reused, so later calls only swap the image.
        if (coverImage == null) {
            coverImage = new ImageView(getContext());
            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            setThumbImageView(coverImage);
        }
        // Loading through the application context ties the request to the app's lifetime, not to
        // the activity's.
        Glide.with(getContext().getApplicationContext()).load(url).into(coverImage);
    }
}
