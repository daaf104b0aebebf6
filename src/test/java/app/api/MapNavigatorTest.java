/*
 * Uses Robolectric's shadow package manager to fake installed map apps and its shadow activity to
 * capture the intent MapNavigator starts, then checks the scheme and the converted coordinates in
 * that intent.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapNavigatorTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // Registering the package here is what isAppInstalled sees; no real app is involved.
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void amapGetsTheBaiduCoordinatesConvertedToGcj02() {
        // Asserting absence first shows that the later true comes from install and not from the
        // test environment.
        assertFalse(MapNavigator.isAppInstalled(activity, MapNavigator.AMAP_PACKAGE));
        install(MapNavigator.AMAP_PACKAGE);
        assertTrue(MapNavigator.isAppInstalled(activity, MapNavigator.AMAP_PACKAGE));

        // BD-09 of Tiananmen; GCJ-02 is about 0.0064 lat / 0.0064 lng to the south-west.
        MapNavigator.openAmap(activity, "39.915", "116.404");

        Intent sent = shadowOf(activity).getNextStartedActivity();
        Uri uri = sent.getData();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("androidamap", uri.getScheme());
        // With a tolerance of 1e-6, the expected shift from 39.915, 116.404 is -0.006343 in lat
        // and -0.006373 in lng.
        assertEquals(39.908657, Double.parseDouble(uri.getQueryParameter("lat")), 1e-6);
        assertEquals(116.397627, Double.parseDouble(uri.getQueryParameter("lon")), 1e-6);
    }

    @Test
    public void tencentMapGetsTheConvertedCoordinates() {
        install(MapNavigator.TENCENT_PACKAGE);
        MapNavigator.openQqMap(activity, "39.915", "116.404");

        Uri uri = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("qqmap", uri.getScheme());
        // tocoord carries lat before lng, separated by a comma, with the same converted values as
        // the Amap case.
        String[] to = uri.getQueryParameter("tocoord").split(",");
        assertEquals(39.908657, Double.parseDouble(to[0]), 1e-6);
        assertEquals(116.397627, Double.parseDouble(to[1]), 1e-6);
    }
}
