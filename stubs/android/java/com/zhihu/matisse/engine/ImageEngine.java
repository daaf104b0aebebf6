// Stand-in for Matisse 0.5.x (com.zhihu.matisse.engine.ImageEngine): the image loader a pick request
// names. The stand-in shows no gallery, so nothing is loaded through it.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
