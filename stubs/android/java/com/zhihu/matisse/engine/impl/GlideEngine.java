// Stand-in for Matisse 0.5.x (com.zhihu.matisse.engine.impl.GlideEngine): the Glide image loader of
// the gallery; see ImageEngine.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
