/*
 * Sends debug, info and error messages to the Android log under one fixed tag, but only in debug
 * builds, so release builds log nothing through it.
 */
package com.dorvivex.myt.util;

import android.util.Log;

import com.dorvivex.myt.BuildConfig;

public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void d(String data){
        if (BuildConfig.DEBUG){
            Log.d(TAG,data);
        }
    }

    public static void i(String data){
        if (BuildConfig.DEBUG){
            Log.i(TAG,data);
        }
    }

    public static void e(String data){
        if (BuildConfig.DEBUG){
            Log.e(TAG,data);
        }
    }
}
