/*
 * Wraps one Baidu LocationClient held in static fields, so every LocationService instance drives
 * the same client and options. The first constructor call creates the client with the cached
 * default options. Later constructions reuse it and ignore their Context. Callers register a
 * BDAbstractLocationListener, call start, receive results in that listener, and call stop.
 * setOption replaces the options and stops a running client first.
 */
package com.example.agoldenkey.utils;

import android.content.Context;
import android.webkit.WebView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位SDK的核心类
 */
public class LocationService {

    public static LocationClient client = null;
    public static LocationClientOption customOption = null;

    public static LocationClientOption defaultOption = null;

    /**
     * Each instance gets its own monitor, so these synchronized blocks only serialise callers that
     * share the same LocationService object.
     */
    public Object lock = new Object();

    public LocationService(Context context) {
        synchronized (lock) {
            // The client is created at most once per process, and only the first constructor's
            // Context is used.
            if (client == null) {
                client = new LocationClient(context);
                LocationClientOption mOption = buildDefaultOption();
                client.setLocOption(mOption);
            }
        }
    }

    /**
     * 注册定位结果监听器
     *
     * @param listener 继承自BDAbstractLocationListener的监听器
     * @return 如果注册成功返回true，否则false
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        // Returns false only for a null listener. Otherwise the listener is added to the shared
        // client, so it also receives results started through other instances.
        boolean isSuccess = false;
        if (listener != null) {
            client.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 注销定位结果监听器
     *
     * @param listener 定位结果监听器
     */
    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * 获取自定义定位参数实例，为空时新建
     */
    public LocationClientOption getOption() {
        // Hands back the cached custom option object, creating an empty one on first use. Editing
        // it changes nothing until it is passed to setOption.
        if (customOption == null) {
            customOption = new LocationClientOption();
        }
        return customOption;
    }

    /**
     * 获取定位SDK版本号
     */
    public String getVersion() {
        if (client != null) {
            return client.getVersion();
        }
        return null;
    }

    public boolean isStarted() {
        // There is no null check here. It relies on the constructor having created the client.
        return client.isStarted();
    }

    /**
     * 请求热点状态
     */
    public boolean isHotSpotEnabled() {
        return client.requestHotSpotState();
    }

    /**
     * 发起定位请求，此方法会直接发起定位请求
     */
    public void requestLocation() {
        if (client != null) {
            client.requestLocation();
        }
    }

    /**
     * 开始定位，定位结果在注册的地位监听器中回调
     */
    public void start() {
        synchronized (lock) {
            // Repeated start calls while the client is running are no-ops.
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    /**
     * 停止定位
     */
    public void stop() {
        synchronized (lock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }

    /**
     * 设置自定义定位参数，正在定位时先停止定位
     */
    public static boolean setOption(LocationClientOption option) {
        // Static and unlocked, and it needs a client created by an earlier constructor. A null
        // option changes nothing. A running client is stopped and not restarted here, so start
        // must be called again for the new options to deliver results.
        if (option != null) {
            if (client.isStarted()) {
                client.stop();
            }
            customOption = option;
            client.setLocOption(option);
        }
        return false;
    }

    /**
     * 创建默认定位参数
     */
    public LocationClientOption buildDefaultOption() {
        // Built once and cached in a static field. Every later call returns the same object, so
        // changes to it alter the shared defaults. The 3000 scan span asks for a location every
        // 3000 ms while started.
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            // 设置定位模式
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            // 设置百度坐标
            defaultOption.setCoorType("bd09ll");
            // 设置定位间隔
            defaultOption.setScanSpan(3000);
            // 设置是否包含地址信息
            defaultOption.setIsNeedAddress(true);
            defaultOption.setIsNeedLocationDescribe(true);
            // 设置是否显示方向
            defaultOption.setNeedDeviceDirect(false);
            // 设置当位置变化时是否发出通知
            defaultOption.setLocationNotify(false);
            // 设置终止进程时是否终结定位
            defaultOption.setIgnoreKillProcess(true);
            // 设置是否显示描述
            defaultOption.setIsNeedLocationDescribe(true);
            // 设置是否返回兴趣点列表
            defaultOption.setIsNeedLocationPoiList(true);
            // 是否忽略缓存exception
            defaultOption.SetIgnoreCacheException(false);
            // 设置是否打开GPS
            defaultOption.setOpenGps(true);
            // 设置是否需要海拔信息
            defaultOption.setIsNeedAltitude(false);
        }

        return defaultOption;
    }

    /**
     * 开启辅助定位
     */
    public void enableAssistant(WebView webView) {
        if (client != null) {
            client.enableAssistantLocation(webView);
        }
    }

    /**
     * 关闭辅助定位
     */
    public void disableAssistant() {
        if (client != null) {
            client.disableAssistantLocation();
        }
    }
}
