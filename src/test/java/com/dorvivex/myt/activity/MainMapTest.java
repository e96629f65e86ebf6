/*
 * Robolectric tests of the main map screen. Each test opens MainActivity, waits for the shop
 * markers, which are children of mytMapsView, to appear, and then checks the camera, the info
 * window, tab switching, the my-location button and the handling of permission answers. marker()
 * finds a marker by its content description and infoText() reads the info window's text views.
 * Both helpers read the field main, so a test must set it before calling them. Each test runs
 * Jobs.backend() and installs a fresh Parents as the static Constants.user, because the info
 * window's phone display depends on that user's is_see_phone.
 */
package com.dorvivex.myt.activity;

import static com.dorvivex.myt.activity.Jobs.click;
import static com.dorvivex.myt.activity.Jobs.waitFor;
import static com.dorvivex.myt.activity.Jobs.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.dorvivex.myt.R;
import com.dorvivex.myt.bean.Parents;
import com.dorvivex.myt.constants.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainMapTest {
    /**
     * Set by each test through Jobs.open. The helpers below read it and would throw a
     * NullPointerException before it is set.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Jobs.backend();
        Constants.user = new Parents();
    }

    /**
     * Scans the map view's direct children in order and returns the first one whose content
     * description equals shopName. It returns null when that shop has no marker, which the tests
     * use to assert that a tab hides another tab's shops.
     */
    private View marker(String shopName) {
        for (int i = 0; i < main.mytMapsView.getChildCount(); i++) {
            View child = main.mytMapsView.getChildAt(i);
            if (shopName.equals(child.getContentDescription())) {
                return child;
            }
        }
        return null;
    }

    private String infoText(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The person's answer to the map's request for storage and location. */
    private void answerPermissions(int storage, int location) {
        // Answers the latest permission request with that request's own code and permission list.
        // The results array must therefore follow the request's order: storage first, location
        // second, as the third test checks at index 1.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{storage, location});
    }

    @Test
    public void tabsShowTheirShopsAndMarkerOpensInfoWindow() throws Exception {
        main = Jobs.open(MainActivity.class);
        // Shops load asynchronously, so the test waits for one shop of the first tab. 静安代理点
        // belongs to the other tab and must not be drawn yet.
        waitFor(() -> marker("浦东便民店") != null);
        assertNull(marker("静安代理点"));
        CameraPosition camera = main.mytMapsView.getMap().getCameraPosition();
        // The camera opens at zoom 15, with its target latitude between 31.18 and 31.24.
        assertEquals(15f, camera.zoom, 0.01);
        assertTrue(camera.target.latitude > 31.18 && camera.target.latitude < 31.24);

        marker("浦东便民店").performClick();
        assertEquals("浦东便民店", infoText(R.id.mendian_name_tv));
        assertEquals("上海市浦东新区世纪大道100号", infoText(R.id.mendian_address_tv));
        // With a fresh Parents user the number is masked: its middle four digits become stars and
        // the contact name follows in brackets.
        assertEquals("138****5601(张伟)", infoText(R.id.mendian_phone_tv));

        // Setting is_see_phone to 1 affects the next info window shown, so the following marker
        // click shows the full number.
        Constants.user.setIs_see_phone(1);
        marker("徐汇生活超市").performClick();
        assertEquals("13912345602(李娜)", infoText(R.id.mendian_phone_tv));

        // Switching to the map_sh tab replaces the marker set: 静安代理点 appears and 浦东便民店 goes away.
        // The tab's label turns colorPrimary.
        click(main, R.id.map_sh_iv);
        waitFor(() -> marker("静安代理点") != null);
        assertNull(marker("浦东便民店"));
        assertEquals(main.getResources().getColor(R.color.colorPrimary), main.mapShTv.getCurrentTextColor());

        click(main, R.id.map_kefu_tv);
        waitForToast("敬请期待");
        click(main, R.id.main_my_iv);
        assertEquals(MyActivity.class.getName(), Jobs.started(main));
    }

    @Test
    public void myLocationButtonReturnsToTheFix() throws Exception {
        // A coarse network fix at 31.3, 121.6 is registered before the activity opens, so the fix
        // is available once the map asks for location.
        Jobs.deviceFix(Manifest.permission.ACCESS_COARSE_LOCATION, LocationManager.NETWORK_PROVIDER, 31.3, 121.6);

        main = Jobs.open(MainActivity.class);
        waitFor(() -> marker("浦东便民店") != null);
        int before = main.mytMapsView.getChildCount();
        // until the fix has come, the button has nowhere to go
        waitFor(() -> {
            click(main, R.id.my_location_iv);
            CameraPosition camera = main.mytMapsView.getMap().getCameraPosition();
            return camera.target.latitude == 31.3 && camera.zoom == 17f;
        });
        // Moving to the fix adds at least one child to the map view, and the shop markers stay in
        // place.
        assertTrue(main.mytMapsView.getChildCount() > before);
        assertNotNull(marker("徐汇生活超市"));

        // the storage request is answered after the one-shot fix has released the location client
        answerPermissions(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED);
    }

    @Test
    public void mapAsksForLocationWhenOnlyStorageIsGranted() throws Exception {
        // Only storage is granted in advance, so the request the activity makes must still name
        // coarse location at index 1.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = Jobs.open(MainActivity.class);
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[1]);

        // The fix is registered before the grant is answered, so granting location moves the
        // camera to latitude 31.3.
        Jobs.deviceFix(Manifest.permission.ACCESS_COARSE_LOCATION, LocationManager.NETWORK_PROVIDER, 31.3, 121.6);
        answerPermissions(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
        waitFor(() -> main.mytMapsView.getMap().getCameraPosition().target.latitude == 31.3);
    }
}
