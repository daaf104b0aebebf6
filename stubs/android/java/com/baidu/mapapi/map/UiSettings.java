// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.UiSettings): which gestures the map takes.
package com.baidu.mapapi.map;

public class UiSettings {
    public boolean scrollGesturesEnabled = true;
    public boolean zoomGesturesEnabled = true;

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }
}
