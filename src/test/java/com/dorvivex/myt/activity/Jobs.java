package com.dorvivex.myt.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import com.dorvivex.myt.app.App;
import com.dorvivex.myt.net.base.HttpMethods;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Test helper: one backend stand-in for the run, the app pointed at it, and a person's actions.
 */
public final class Jobs {
    private static BackendServer backend;

    public static synchronized BackendServer backend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0, "stubs/backend/data.json");
            HttpMethods.baseUrl = "http://127.0.0.1:" + backend.getPort() + "/";
        }
        return backend;
    }

    /** Takes the backend off the network, as when it can't be reached. */
    public static void backendDown() {
        backend.stop();
    }

    /** Brings the backend back on the same port, with its data as at the start. */
    public static void backendUp() throws Exception {
        backend = BackendServer.start(URI.create(HttpMethods.baseUrl).getPort(), "stubs/backend/data.json");
    }

    /** Runs the main looper until the condition holds, as the screen's answers arrive. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static void type(TextInputLayout layout, String text) {
        layout.getEditText().setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T open(Class<T> cls) {
        ActivityController<T> controller = Robolectric.buildActivity(cls).setup();
        return controller.get();
    }

    /** The next screen this one started, past any permission request. */
    public static Intent next(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        return intent;
    }

    /** Waits until the screen opens another one, and names it. */
    public static String started(Activity activity) throws Exception {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = next(activity)) != null);
        return intent[0].getComponent().getClassName();
    }

    /** Asks for a code as a person does and reads the SMS that the backend "sent"; one per phone a run. */
    public static String smsCode(Activity activity, TextInputLayout phone, String mobile, int sendId) throws Exception {
        assertNull(backend.codeFor(mobile));
        type(phone, mobile);
        click(activity, sendId);
        waitFor(() -> backend.codeFor(mobile) != null);
        return backend.codeFor(mobile);
    }

    /** Stands WeChat in as installed; returns the requests the app hands to its SDK. */
    public static List<BaseReq> weChatInstalled() {
        List<BaseReq> sent = new ArrayList<>();
        App.getContext().mWxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                    }
                    return method.getReturnType() == boolean.class ? true : null;
                });
        return sent;
    }

    /** Grants the location permission and gives the device a last known fix from that provider. */
    public static void deviceFix(String permission, String provider, double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        Location fix = new Location(provider);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(provider, fix);
    }
}
