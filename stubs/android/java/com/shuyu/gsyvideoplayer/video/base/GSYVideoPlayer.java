// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer): a video player
// view without a decoder (rendering video is a device's job). It keeps the URL and play state: the
// start button plays (onPrepared) or, without a URL, reports onClickStartError; pause,
// resume and release move the state. startWindowFullscreen() puts a copy of the player over the
// whole window (onEnterFullscreen); GSYVideoManager.backFromWindowFull() or the copy's back button
// takes it away (onQuitFullscreen). A lock button in fullscreen (setNeedLockFull) calls the
// LockClickListener. No progress is reported since nothing is decoded.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * Only four of the library's play states exist here, so a player never passes through preparing,
 * buffering or auto-complete, and onAutoComplete is never called.
 */
public class GSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    protected String mUrl;
    protected String mTitle = "";
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected VideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;
    protected boolean mNeedLockFull;
    protected boolean mLockCurScreen;
    protected boolean mIfCurrentIsFullscreen;
    protected int mShrinkImageRes;

    protected final FrameLayout mThumbImageViewLayout;
    protected final ImageView mStartButton;
    protected final ImageView mBackButton;
    protected final ImageView mFullscreenButton;
    protected final ImageView mLockScreen;

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStartButton = button(android.R.drawable.ic_media_play, size, Gravity.CENTER);
        mStartButton.setOnClickListener(v -> clickStart());
        mBackButton = button(android.R.drawable.ic_menu_revert, size, Gravity.TOP | Gravity.START);
        mFullscreenButton = button(android.R.drawable.ic_menu_crop, size, Gravity.BOTTOM | Gravity.END);
        mLockScreen = button(android.R.drawable.ic_lock_lock, size, Gravity.CENTER_VERTICAL | Gravity.START);
        mLockScreen.setVisibility(GONE);
        mLockScreen.setOnClickListener(v -> {
            // Only flips the flag and reports it, so the icon stays the same and no controls are
            // hidden or touches blocked, whereas the library swaps the lock icon and hides the
            // controls while the screen is locked.
            mLockCurScreen = !mLockCurScreen;
            if (mLockClickListener != null) {
                mLockClickListener.onClick(v, mLockCurScreen);
            }
        });
    }

    private ImageView button(int image, int size, int gravity) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(image);
        addView(view, new LayoutParams(size, size, gravity));
        return view;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title == null ? "" : title;
        mCurrentState = CURRENT_STATE_NORMAL;
        mThumbImageViewLayout.setVisibility(VISIBLE);
        return true;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        if (view != null) {
            mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setEnlargeImageRes(int res) {
        if (!mIfCurrentIsFullscreen && res != 0) {
            mFullscreenButton.setImageResource(res);
        }
    }

    public void setShrinkImageRes(int res) {
        mShrinkImageRes = res;
        if (mIfCurrentIsFullscreen && res != 0) {
            mFullscreenButton.setImageResource(res);
        }
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public GSYVideoViewBridge getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** Starts playing: the state becomes playing and onPrepared fires. */
    public void startPlayLogic() {
        // Goes straight to playing and calls onPrepared at once, whereas the library first enters
        // its preparing state and calls onPrepared only once the decoder is ready.
        mCurrentState = CURRENT_STATE_PLAYING;
        mThumbImageViewLayout.setVisibility(GONE);
        mStartButton.setImageResource(android.R.drawable.ic_media_pause);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    protected void clickStart() {
        if (mUrl == null || mUrl.isEmpty()) {
            mCurrentState = CURRENT_STATE_ERROR;
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
        } else {
            startPlayLogic();
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mCurrentState = CURRENT_STATE_PAUSE;
            mStartButton.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentState = CURRENT_STATE_PLAYING;
            mStartButton.setImageResource(android.R.drawable.ic_media_pause);
        }
    }

    public void release() {
        mCurrentState = CURRENT_STATE_NORMAL;
        mThumbImageViewLayout.setVisibility(VISIBLE);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
    }

    /** The player in use: the fullscreen copy while there is one, else this one. */
    public GSYVideoPlayer getCurrentPlayer() {
        GSYVideoPlayer full = getFullWindowPlayer();
        return full != null ? full : this;
    }

    /** The fullscreen copy of this player, or null. */
    public GSYVideoPlayer getFullWindowPlayer() {
        return GSYVideoManager.instance().fullWindowPlayerOf(this);
    }

    /**
     * actionBar and statusBar are ignored here, unlike the library, which hides the action bar and
     * status bar when they are true.
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context);
        // The copy is always a plain GSYVideoPlayer, so a subclass's own behaviour is lost in
        // fullscreen, unlike the library, which builds the copy from the player's own class.
        GSYVideoPlayer full = new GSYVideoPlayer(activity);
        full.copyFrom(this);
        full.mIfCurrentIsFullscreen = true;
        if (mShrinkImageRes != 0) {
            full.mFullscreenButton.setImageResource(mShrinkImageRes);
        }
        full.mLockScreen.setVisibility(mNeedLockFull ? VISIBLE : GONE);
        full.mBackButton.setOnClickListener(v -> GSYVideoManager.backFromWindowFull(activity));
        full.mFullscreenButton.setOnClickListener(v -> GSYVideoManager.backFromWindowFull(activity));
        ((ViewGroup) activity.getWindow().getDecorView()).addView(full,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        GSYVideoManager.instance().enterFull(this, full);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    /** Called by GSYVideoManager when the fullscreen copy goes away: takes its state back. */
    public void quitFullscreen(GSYVideoPlayer full) {
        if (full.getParent() != null) {
            ((ViewGroup) full.getParent()).removeView(full);
        }
        mCurrentState = full.mCurrentState;
        mThumbImageViewLayout.setVisibility(full.mThumbImageViewLayout.getVisibility());
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    private void copyFrom(GSYVideoPlayer from) {
        mUrl = from.mUrl;
        mTitle = from.mTitle;
        mCurrentState = from.mCurrentState;
        mVideoAllCallBack = from.mVideoAllCallBack;
        mLockClickListener = from.mLockClickListener;
        mNeedLockFull = from.mNeedLockFull;
        mThumbImageViewLayout.setVisibility(from.mThumbImageViewLayout.getVisibility());
    }

    /** Rotation: landscape opens fullscreen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (getFullWindowPlayer() == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (getFullWindowPlayer() != null) {
            GSYVideoManager.backFromWindowFull(activity);
        }
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
