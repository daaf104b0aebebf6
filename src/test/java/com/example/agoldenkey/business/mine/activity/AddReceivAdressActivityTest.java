/*
 * Robolectric tests of the screen for adding a delivery address, run against a per-test backend
 * with the seeded login. setUp opens the screen with type 0 and fills in the recipient name. Each
 * test then sets the phone and street, picks a region by confirming the picker's first choice, and
 * taps save. The address list is then read straight from the API, so the check is on what the
 * server stored and not on what the screen shows.
 */
package com.example.agoldenkey.business.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.agoldenkey.R;
import com.example.agoldenkey.TestSupport;
import com.example.agoldenkey.business.mine.bean.MineReceivAdressRvBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.api.AddressPicker;
import app.api.ApiClient;
import app.api.RemoteApiService;
import backend.BackendServer;

/** A new address (the address book's 新增 passes type 0): region from the picker, fields checked. */
@RunWith(RobolectricTestRunner.class)
public class AddReceivAdressActivityTest {

    private BackendServer server;
    /**
     * Built fresh in setUp for each test, with the name already entered, so tests only set the
     * phone, street, default switch and region.
     */
    private AddReceivAdressActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
        activity = Robolectric.buildActivity(AddReceivAdressActivity.class,
                new Intent(TestSupport.context(), AddReceivAdressActivity.class).putExtra("type", 0)).setup().get();
        activity.addAdressEdname.setText("王五");
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    /**
     * Calls the address list API and blocks for the first answer; this reads the server's stored
     * list without going through any screen.
     */
    private static List<MineReceivAdressRvBean.UserAddressListBean> addresses() {
        return ApiClient.getInstance().create(RemoteApiService.class).getUserAddressList()
                .blockingFirst().getData().getUser_address_list();
    }

    private void pickFirstRegion() {
        // The click happens only after AddressPicker.dataLoaded is set, so the picker opens with
        // its region data present.
        assertTrue(TestSupport.idleUntil(() -> AddressPicker.dataLoaded, 10000));
        activity.receivAdressSelectAdress.performClick();
        View decor = activity.getWindow().getDecorView();
        // Confirms the picker without changing it, so the first province, city and district are
        // taken; the button is looked up in the window's decor view, where the picker is expected
        // to be shown.
        decor.findViewById(R.id.btnSubmit).performClick();
        TestSupport.idleFor(100);
    }

    @Test
    public void newDefaultAddressWithPickedRegion() {
        activity.addAdressPhone.setText("13900000009");
        activity.addAdressAdresedtext.setText("东直门1号");
        activity.addAdressSwitch.setChecked(true);
        pickFirstRegion();
        // The area text joins the three picked levels with slashes.
        assertEquals("北京市/市辖区/东城区", activity.areaTv.getText().toString());

        activity.mineReceivadressBtn.performClick();
        assertTrue(TestSupport.idleUntil(activity::isFinishing, 10000));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        MineReceivAdressRvBean.UserAddressListBean first = addresses().get(0);
        assertEquals("东直门1号", first.getAddress());
        // The switch was on, so the new address is stored with is_default 1 and is listed first.
        assertEquals(1, first.getIs_default());
        // Two seeded addresses plus the new one make 3.
        assertEquals(3, addresses().size());
    }

    @Test
    public void missingRegionAndWrongMobileAreRefused() {
        activity.addAdressPhone.setText("139");
        activity.addAdressAdresedtext.setText("东直门1号");
        // The region is checked before the phone, so with both wrong the region message is the one
        // shown.
        activity.mineReceivadressBtn.performClick();
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        pickFirstRegion();
        activity.mineReceivadressBtn.performClick();
        // Once a region is picked, the three-digit phone is refused with a toast and the screen
        // stays open.
        assertTrue(TestSupport.idleUntil(() -> "请输入正确的手机号码".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(activity.isFinishing());
        // Still the two seeded addresses: nothing was stored.
        assertEquals(2, addresses().size());
    }
}
