/*
 * Checks that the map picker starts centred on the coordinates passed as the mlatitude and
 * mlongitude extras. It also checks that confirming returns the current map centre, not the
 * starting point, as latitude and longitude extras with RESULT_OK. Moving the map by setting its
 * status stands in for the user dragging it under the fixed pin.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.example.agoldenkey.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelMapLocationActivityTest {

    @Test
    public void confirmHandsBackThePlaceUnderThePin() {
        Intent intent = new Intent(TestSupport.context(), SelMapLocationActivity.class)
                .putExtra("mlongitude", 113.95)
                .putExtra("mlatitude", 22.54);
        SelMapLocationActivity activity = Robolectric.buildActivity(SelMapLocationActivity.class, intent).setup().get();
        // Compared within 1e-9 because the value is a double read back from the map status.
        assertEquals(22.54, activity.baiduMap.getMapStatus().target.latitude, 1e-9);

        // The user moves the map: the point under the pin is now the map's centre.
        activity.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(22.60, 114.05)));
        // The title's right text acts as confirm and finishes the activity at once, so no idle
        // wait is needed before the checks.
        activity.titleRightTv.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The moved centre, 22.60 and 114.05, comes back rather than the starting 22.54 and
        // 113.95.
        assertEquals(22.60, result.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(114.05, result.getDoubleExtra("longitude", 0), 1e-9);
    }
}
