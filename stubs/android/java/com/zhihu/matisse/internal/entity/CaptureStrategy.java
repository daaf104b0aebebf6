// Stand-in for Matisse 0.5.x (com.zhihu.matisse.internal.entity.CaptureStrategy): where camera
// captures of the gallery go (public storage?, FileProvider authority). Not kept: the stand-in
// offers no camera.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
