// Stand-in for GSYVideoPlayer's ExoPlayer module (tv.danmaku.ijk.media.exo2.Exo2PlayerManager): an
// ExoPlayer decoder. Never in use in the stand-in player (see IPlayerManager); keeps the seek setting.
package tv.danmaku.ijk.media.exo2;

import com.google.android.exoplayer2.SeekParameters;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
    private SeekParameters seekParameters;

    public void setSeekParameter(SeekParameters seekParameters) {
        this.seekParameters = seekParameters;
    }
}
