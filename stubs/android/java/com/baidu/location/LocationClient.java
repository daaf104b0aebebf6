// Stand-in for the Baidu Location SDK (com.baidu.location.LocationClient) and the device's position:
// start() and requestLocation() deliver one fix to the registered listeners on the main thread when
// a position is known: set by a test's own call to setTestLocation(), or by the start setting
// -Dagoldenkey.location=LAT,LNG. Without one no fix arrives.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static double[] testLocation;

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    /** For tests: the position fixes report; null for none. */
    public static void setTestLocation(double[] latLng) {
        testLocation = latLng;
    }

    private static double[] position() {
        if (testLocation != null) {
            return testLocation;
        }
        String setting = System.getProperty("agoldenkey.location");
        if (setting == null || !setting.contains(",")) {
            return null;
        }
        String[] parts = setting.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * One fix per start() or requestLocation(). setScanSpan is ignored, so no repeats come, as
     * Baidu's scan span would give.
     */
    public void start() {
        started = true;
        deliver();
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks for a fix now; 0 when the request was made, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        deliver();
        return 0;
    }

    public String getVersion() {
        // Fixed text here; Baidu gives its SDK version.
        return "stand-in";
    }

    /** Whether the phone is on a mobile hotspot: not known, so false. */
    public boolean requestHotSpotState() {
        return false;
    }

    /** Locating for a web page's JavaScript is not offered. */
    public void enableAssistantLocation(WebView webView) {
    }

    public void disableAssistantLocation() {
    }

    private void deliver() {
        double[] position = position();
        if (position == null) {
            return;
        }
        BDLocation location = new BDLocation();
        location.setLatitude(position[0]);
        location.setLongitude(position[1]);
        location.setCoorType(option.coorType);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) {
                return;
            }
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }
}
