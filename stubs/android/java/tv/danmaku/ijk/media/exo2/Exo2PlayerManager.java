// Stand-in for GSYVideoPlayer's ExoPlayer module (tv.danmaku.ijk.media.exo2.Exo2PlayerManager): an
// ExoPlayer decoder. Never in use in the stand-in player (see IPlayerManager).
package tv.danmaku.ijk.media.exo2;

import com.google.android.exoplayer2.SeekParameters;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
    public void setSeekParameter(SeekParameters seekParameters) {
    }
}
