// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.TextureMapView): a map view without tiles; it
// shows the map centre and marker count as text and hands out its BaiduMap (see there).
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class TextureMapView extends TextView {
    private final BaiduMap map = new BaiduMap(this);

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFE8E4D8);
        showStatus();
    }

    public BaiduMap getMap() {
        return map;
    }

    void showStatus() {
        MapStatus status = map.getMapStatus();
        setText(status.target == null ? "地图" : String.format(java.util.Locale.ROOT, "%.6f, %.6f (%d)",
                status.target.latitude, status.target.longitude, map.getOverlays().size()));
    }

    /**
     * These do nothing in this stub; in the SDK they drive the map's lifecycle.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
