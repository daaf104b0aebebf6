// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.BaiduMap): the map's state without map tiles
// (a renderer and an online service): the overlays added, the centre and zoom.
// The owning TextureMapView shows the centre as text.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final TextureMapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private LatLng target;
    private float zoom = 12f;

    BaiduMap(TextureMapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void clear() {
        overlays.clear();
        view.showStatus();
    }

    public OverlayOptions addOverlay(OverlayOptions options) {
        overlays.add(options);
        view.showStatus();
        return options;
    }

    public List<OverlayOptions> getOverlays() {
        return overlays;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        view.showStatus();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        // Applied at once with no animation, unlike Baidu's animated change.
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return new MapStatus(target, zoom);
    }
}
