/*
 * Robolectric tests of the two registration forms and of the location picker that fills them. The
 * forms start LocationActivity to choose a place. pickLocation plays that screen's answer by
 * passing a "location" Bundle back through receiveResult, while the last test drives
 * LocationActivity itself and reads the Bundle that its bind button returns. FedGeocoder replaces
 * Geocoder's behaviour, so every reverse-geocoding call returns whatever list the test last placed
 * in its static addresses field. The store form also runs the gallery, crop and photo steps, which
 * need storage permission.
 */
package com.dorvivex.myt.activity;

import static com.dorvivex.myt.activity.Jobs.click;
import static com.dorvivex.myt.activity.Jobs.type;
import static com.dorvivex.myt.activity.Jobs.waitFor;
import static com.dorvivex.myt.activity.Jobs.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;

import com.dorvivex.myt.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RegistTest.FedGeocoder.class)
public class RegistTest {

    /** Feeds every Geocoder the address that the run sets, as the device's geocoder would. */
    @Implements(Geocoder.class)
    public static class FedGeocoder {
        /**
         * Static, so a test can change the answer before the picker asks for it. It starts empty,
         * so a lookup made before a test sets it finds no address.
         */
        static List<Address> addresses = Collections.emptyList();

        @Implementation
        protected static boolean isPresent() {
            // Reporting a geocoder as present lets code that checks Geocoder.isPresent() go on to
            // geocode.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The coordinates and maxResults are ignored, so every lookup gets the same list.
            return addresses;
        }
    }

    @Before
    public void setUp() throws Exception {
        Jobs.backend();
    }

    private static Address address(String province, String city, String district, String line) {
        Address a = new Address(Locale.CHINA);
        a.setAdminArea(province);
        a.setLocality(city);
        a.setSubLocality(district);
        a.setAddressLine(0, line);
        return a;
    }

    /** Answers the location screen that the form opened, as LocationActivity's "bind" does. */
    private static void pickLocation(Activity form, Bundle location) throws Exception {
        // Clicking the address field must start LocationActivity. The result is delivered against
        // that same intent, so the form receives it as the answer to its own request.
        click(form, R.id.regist_activty_adress_name);
        Intent request = Jobs.next(form);
        assertEquals(LocationActivity.class.getName(), request.getComponent().getClassName());
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("location", location));
    }

    @Test
    public void salesmanRegistersWithRegionFromLocation() throws Exception {
        RegistSalesmanActivity form = Jobs.open(RegistSalesmanActivity.class);
        // An empty form is refused with 请输入完整的信息.
        click(form, R.id.login_login_bt);
        waitForToast("请输入完整的信息");

        Bundle location = new Bundle();
        // The salesman form reads only "region" from the Bundle and shows it unchanged.
        location.putString("region", "上海市,上海市,黄浦区");
        pickLocation(form, location);
        assertEquals("上海市,上海市,黄浦区", form.registActivtyAdressName.getText().toString());

        type(form.registActivtyName, "孙丽");
        String code = Jobs.smsCode(form, form.registActivtyPhoneName, "13700000011", R.id.textView5);
        type(form.registActivtyCodeName, code);
        click(form, R.id.login_login_bt);
        waitForToast("注册成功");
        // Submitting the same mobile a second time is refused with 注册失败.
        click(form, R.id.login_login_bt);
        waitForToast("注册失败");
    }

    @Test
    public void storeRegistersWithUploadedPhotoAndPickedPlace() throws Exception {
        // Storage is granted in advance so that the photo steps go ahead;
        // storePhotoWaitsForStoragePermission covers the case without it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RegistStoreActivity form = Jobs.open(RegistStoreActivity.class);
        type(form.registActivtyShopName, "黄浦小店");
        type(form.registActivtyName, "钱进");
        String code = Jobs.smsCode(form, form.registActivtyPhoneName, "13700000012", R.id.textView5);
        type(form.registActivtyCodeName, code);
        Bundle location = new Bundle();
        // The store form uses "lat", "lng" and "adress", and shows the address text in
        // registActivtyAdressNameEv.
        location.putDouble("lat", 31.23);
        location.putDouble("lng", 121.48);
        location.putString("adress", "上海市黄浦区南京东路1号");
        pickLocation(form, location);
        assertEquals("上海市黄浦区南京东路1号", form.registActivtyAdressNameEv.getText().toString());
        // Every text field and the place are filled, but without a photo the form is still refused
        // as incomplete.
        click(form, R.id.login_login_bt);
        waitForToast("请输入完整的信息");

        // gallery -> crop -> upload
        click(form, R.id.regist_yw_mengtou_iv);
        // The photo dialog's pic_lib entry starts an ACTION_GET_CONTENT gallery pick.
        ShadowDialog.getLatestDialog().findViewById(R.id.pic_lib).performClick();
        Intent gallery = Jobs.next(form);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        // Answering the gallery with a URI makes the form start a crop of that same URI. The
        // crop's output file is given in EXTRA_OUTPUT.
        Intent crop = Jobs.next(form);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(picked, crop.getData());
        // Writes a real JPEG to the crop's output path, so that after the crop result the form has
        // an image it can decode and show.
        writeJpeg(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The photo reaches the image view asynchronously, so the test waits for a drawable.
        waitFor(() -> form.registYwMengtouIv.getDrawable() != null);

        // With the photo in place the same submission now succeeds.
        click(form, R.id.login_login_bt);
        waitForToast("注册成功");
    }

    @Test
    public void storePhotoWaitsForStoragePermission() throws Exception {
        RegistStoreActivity form = Jobs.open(RegistStoreActivity.class);
        click(form, R.id.regist_yw_mengtou_iv);
        // Without storage permission, choosing the camera starts no intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.chos_camera).performClick();
        assertNull(Jobs.next(form));

        click(form, R.id.regist_yw_mengtou_iv);
        ShadowDialog.getLatestDialog().findViewById(R.id.pic_lib).performClick();
        Intent gallery = Jobs.next(form);
        // The gallery pick is answered, yet no crop follows while storage is not granted.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertNull(Jobs.next(form));
    }

    private static void writeJpeg(File file) throws Exception {
        // Try-with-resources closes the stream, so the whole 30x30 JPEG is on disk before the crop
        // result is delivered.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void locationFixAndMapTapGiveAddressThatBindReturns() throws Exception {
        // A fine GPS fix at 31.2304, 121.506 and a 浦东新区 address are set before the picker opens,
        // so its first lookup shows that address.
        Jobs.deviceFix(Manifest.permission.ACCESS_FINE_LOCATION, LocationManager.GPS_PROVIDER, 31.2304, 121.506);
        FedGeocoder.addresses = Collections.singletonList(address("上海市", "上海市", "浦东新区", "上海市浦东新区世纪大道100号"));

        LocationActivity picker = Jobs.open(LocationActivity.class);
        waitFor(() -> "上海市浦东新区世纪大道100号".equals(picker.adressInfo.getText().toString()));
        // The picker starts at zoom 15. zoomin raises it to 16 and zoomout brings it back to 15.
        assertEquals(15f, picker.aMap.getCameraPosition().zoom, 0.01);
        click(picker, R.id.zoomin);
        assertEquals(16f, picker.aMap.getCameraPosition().zoom, 0.01);
        click(picker, R.id.zoomout);
        assertEquals(15f, picker.aMap.getCameraPosition().zoom, 0.01);

        // a tap away from the centre picks another place
        FedGeocoder.addresses = Collections.singletonList(address("上海市", "上海市", "黄浦区", "上海市黄浦区人民大道200号"));
        // The map view is laid out at 400x400, so the tap at (100,100) lands up and to the left of
        // the centre (200,200), that is north-west. This is why the returned lat must exceed
        // 31.2304 and the returned lng must be below 121.506.
        picker.mapView.layout(0, 0, 400, 400);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time form a tap, not a drag.
        picker.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        picker.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100, 0));
        waitFor(() -> "上海市黄浦区人民大道200号".equals(picker.adressInfo.getText().toString()));

        click(picker, R.id.bind);
        // bind finishes with RESULT_OK and a "location" Bundle. Its "region" joins the address's
        // province, city and district with commas.
        Bundle result = shadowOf(picker).getResultIntent().getBundleExtra("location");
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("上海市黄浦区人民大道200号", result.getString("adress"));
        assertEquals("上海市,上海市,黄浦区", result.getString("region"));
        assertEquals(true, result.getDouble("lat") > 31.2304 && result.getDouble("lng") < 121.506);
    }
}
