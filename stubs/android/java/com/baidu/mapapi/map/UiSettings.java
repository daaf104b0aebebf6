// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.UiSettings): gesture settings; the stand-in map takes no gestures.
package com.baidu.mapapi.map;

public class UiSettings {
    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }
}
