// Stand-in for Umeng's UMConfigure (analytics set-up): the served SDK's classes fail the JVM's
// bytecode verifier under Robolectric, so this keeps the called members and nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
