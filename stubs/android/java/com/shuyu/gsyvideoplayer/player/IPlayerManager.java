// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.player.IPlayerManager): the decoder behind a
// player. The stand-in player decodes nothing, so none is ever in use.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
