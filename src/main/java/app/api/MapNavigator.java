/*
 * Starts external map apps for driving directions to a coordinate, and checks whether a package is
 * installed. openQqMap and openAmap first transform the latitude and longitude with the same fixed
 * formula, while openBaiduMap passes them unchanged along with an address. Each opener builds a
 * URI in its app's scheme and starts it; a failure to start is logged under TAG and not rethrown.
 * MAP_PACKAGES lists the three package names that callers can test with isAppInstalled.
 */
package app.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.orhanobut.logger.Logger;

public class MapNavigator {

    public static double PI = Math.PI;
    public static double X_PI = 52.35987755982988;

    public static final String TAG = "mapmapmapmap";
    public static final String LNG_KEY = "gd_lng";
    public static final String LAT_KEY = "gd_lat";
    public static final String DESTINATION_KEY = "destination";
    public static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    public static final String AMAP_PACKAGE = "com.autonavi.minimap";
    public static final String TENCENT_PACKAGE = "com.tencent.map";

    public static final String[] MAP_PACKAGES = new String[]{BAIDU_PACKAGE, AMAP_PACKAGE, TENCENT_PACKAGE};

    /**
     * getPackageInfo throws for a package that is not installed; that exception is printed and
     * turned into false.
     */
    public static boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (Exception e) {
            e.printStackTrace();
            packageInfo = null;
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    public static void openQqMap(Context context, String latitude, String longitude) {
        // Parsing happens outside the try block, so a non-numeric string throws out of the method.
        // The steps shift the input by fixed offsets, move to polar form with small sine and
        // cosine corrections, and return to x and y. Example: latitude "0.006" and longitude
        // "0.0065" give lat = lng = 0 and z = 0, so bd_lat = bd_lng = 0.
        double lat = Double.valueOf(latitude.trim()) - 0.006;
        double lng = Double.valueOf(longitude.trim()) - 0.0065;
        double z = Math.sqrt(lng * lng + lat * lat) - 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) - 0.000003 * Math.cos(lng * X_PI);
        double bd_lng = z * Math.cos(theta);
        double bd_lat = z * Math.sin(theta);

        StringBuffer stringBuffer = new StringBuffer();
        try {
            // Only the destination is set: from and fromcoord are left blank, and tocoord is
            // written latitude first.
            stringBuffer
                    .append("qqmap://map/routeplan?type=drive")
                    .append("&from=").append("")
                    .append("&fromcoord=").append("")
                    .append("&to=").append("目的地")
                    .append("&tocoord=").append(bd_lat).append(",").append(bd_lng)
                    .append("&policy=0" +
                            "&referer=").append("appName");
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }

    }

    public static void openBaiduMap(Context context, String address, String latitude, String longitude) {
        try {
            // Coordinates and address go into the URI unencoded; the #Intent part sets the bdapp
            // scheme and the package, so getIntent yields an Intent aimed at that one app.
            Intent intent = Intent.getIntent("intent://map/direction?" +
                    "destination=latlng:" + latitude + "," + longitude + "|name:我的目的地" +
                    "&mode=driving&" +
                    "region=" + address + "&" +
                    "src=" + "app名字" +
                    "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            context.startActivity(intent); //启动调用
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    public static void openAmap(Context context, String latitude, String longitude) {
        double lat = Double.valueOf(latitude.trim()) - 0.006;
        double lng = Double.valueOf(longitude.trim()) - 0.0065;
        double z = Math.sqrt(lng * lng + lat * lat) - 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) - 0.000003 * Math.cos(lng * X_PI);
        double bd_lng = z * Math.cos(theta);
        double bd_lat = z * Math.sin(theta);
        try {
            // Uses the transformed bd_lat and bd_lng from the lines above, as openQqMap does.
            Intent intent = Intent.getIntent("androidamap://navi?" +
                    "sourceApplication=app名字" +
                    "&poiname=我的目的地" +
                    "&lat=" + bd_lat +
                    "&lon=" + bd_lng +
                    "&dev=0");
            context.startActivity(intent); //启动调用
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
    }
}
