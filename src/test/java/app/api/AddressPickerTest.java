package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class AddressPickerTest {

    /** Turns a wheel to the value the way a user's scroll does (the change is reported). */
    private static void turn(View decor, int wheelId, int value) {
        NumberPicker wheel = decor.findViewById(wheelId);
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    @Test
    public void pickerReturnsProvinceCityDistrictFromCityJson() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AddressPicker.preloadAddressData(activity);
        assertTrue(TestSupport.idleUntil(() -> AddressPicker.dataLoaded
                && AddressPicker.loadExecutor.getActiveCount() == 0
                && AddressPicker.loadExecutor.getQueue().isEmpty(), 10000));

        String[] picked = new String[1];
        AddressPicker.showPicker(activity, AddressPicker.LEVEL_DISTRICT, address -> picked[0] = address);
        View decor = activity.getWindow().getDecorView();
        turn(decor, R.id.options1, 18);
        turn(decor, R.id.options2, 2);
        turn(decor, R.id.options3, 3);
        decor.findViewById(R.id.btnSubmit).performClick();

        assertEquals("广东省/深圳市/宝安区", picked[0]);

        AddressPicker.showPicker(activity, AddressPicker.LEVEL_CITY, address -> picked[0] = address);
        decor.findViewById(R.id.btnSubmit).performClick();
        assertEquals("北京市/市辖区", picked[0]);
    }
}
