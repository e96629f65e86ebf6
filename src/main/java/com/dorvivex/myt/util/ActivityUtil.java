/*
 * Static helpers for screens: a toast that is shown on the main thread, the app's version name,
 * and a fragment's class name.
 */
package com.dorvivex.myt.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.Toast;

public class ActivityUtil {

    // Shown on the main thread, whichever thread calls it.
    public static void show(final Context context, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // LENGTH_SHORT; context and msg are captured when show is called and used later,
                // when the post runs.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //当前应用的版本名
    public static String getVersionName(Context context) {
        try {
            // Looks up the running app's own package with flags 0, asking for no extra data.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The caller gets an empty string, not null, when the lookup fails.
            return "";
        }
    }

    public static String getCurrentFragmentName(Fragment fragment) {
        // Fully qualified, e.g. a fragment class Foo in package a.b gives "a.b.Foo".
        return fragment.getClass().getName();
    }
}
