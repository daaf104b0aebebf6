// Stand-in for UMeng Social (com.umeng.socialize.shareboard.SnsPlatform): one button of the share
// board: its label (mShowWord) and platform (null for a custom button).
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public String mShowWord;
    public SHARE_MEDIA mPlatform;
}
