// Stand-in for UMeng Social (com.umeng.socialize.ShareAction) and the share platforms: open() shows a
// share board (a bottom panel in the Activity's window) with a button per display platform and per
// addButton(); a tap calls the ShareBoardlistener, or shares straight to that platform when there is
// none. share() answers the UMShareListener onStart, then onResult on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

/**
 * The board is a row of text buttons with no icons, unlike the library's own share board.
 */
public class ShareAction {
    private final Activity activity;
    private final List<SnsPlatform> board = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        for (SHARE_MEDIA p : platforms) {
            SnsPlatform button = new SnsPlatform();
            button.mShowWord = p.getShowWord();
            button.mPlatform = p;
            board.add(button);
        }
        return this;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        // keyword, icon and grayIcon are dropped, whereas the library's button keeps the keyword
        // so a ShareBoardlistener can tell custom buttons apart; here mKeyword stays unset.
        SnsPlatform button = new SnsPlatform();
        button.mShowWord = showWord;
        board.add(button);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout shade = new FrameLayout(activity);
        shade.setBackgroundColor(0x60000000);
        shade.setOnClickListener(v -> decor.removeView(shade));
        LinearLayout panel = new LinearLayout(activity);
        panel.setBackgroundColor(0xFFFFFFFF);
        panel.setClickable(true);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        for (SnsPlatform button : board) {
            TextView view = new TextView(activity);
            view.setText(button.mShowWord);
            view.setGravity(Gravity.CENTER);
            view.setPadding(pad, pad, pad, pad);
            view.setOnClickListener(v -> {
                decor.removeView(shade);
                if (boardListener != null) {
                    boardListener.onclick(button, button.mPlatform);
                } else if (button.mPlatform != null) {
                    new ShareAction(activity).withMedia(media).setPlatform(button.mPlatform).setCallback(callback).share();
                }
            });
            panel.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        shade.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        decor.addView(shade, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void share() {
        // media is never sent anywhere, and no onError or onCancel can come, as they can from the
        // library; with no callback nothing happens at all.
        if (callback != null) {
            callback.onStart(platform);
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(platform));
        }
    }
}
