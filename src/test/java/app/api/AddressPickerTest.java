/*
 * Checks that the city-level picker, once the address data has loaded, hands back province and
 * city joined by a slash when confirmed without moving the wheels.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddressPickerTest {

    @Test
    public void cityLevelPickerReturnsProvinceAndCityFromCityJson() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AddressPicker.preloadAddressData(activity);
        // Loading runs on loadExecutor, so the test waits, within the given limit, until the
        // loaded flag is set and the executor has no running or queued task left.
        assertTrue(TestSupport.idleUntil(() -> AddressPicker.dataLoaded
                && AddressPicker.loadExecutor.getActiveCount() == 0
                && AddressPicker.loadExecutor.getQueue().isEmpty(), 10000));

        String[] picked = new String[1];
        AddressPicker.showPicker(activity, AddressPicker.LEVEL_CITY, address -> picked[0] = address);
        activity.getWindow().getDecorView().findViewById(R.id.btnSubmit).performClick();
        assertEquals("北京市/市辖区", picked[0]);
    }
}
