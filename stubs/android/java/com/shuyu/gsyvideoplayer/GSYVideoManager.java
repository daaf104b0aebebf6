// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.GSYVideoManager): tracks the fullscreen copy
// of a player; backFromWindowFull() takes it away. There is no decoder (getPlayer() is null).
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class GSYVideoManager implements GSYVideoViewBridge {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYVideoPlayer origin;
    private GSYVideoPlayer full;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    @Override
    public IPlayerManager getPlayer() {
        return null;
    }

    /** Leaves fullscreen if a player is in it; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        GSYVideoManager m = INSTANCE;
        if (m.full == null) {
            return false;
        }
        GSYVideoPlayer from = m.full;
        GSYVideoPlayer to = m.origin;
        m.full = null;
        m.origin = null;
        to.quitFullscreen(from);
        return true;
    }

    public void enterFull(GSYVideoPlayer origin, GSYVideoPlayer full) {
        this.origin = origin;
        this.full = full;
    }

    public GSYVideoPlayer fullWindowPlayerOf(GSYVideoPlayer player) {
        return player == origin ? full : null;
    }
}
