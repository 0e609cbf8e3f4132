// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common): the served AAR's classes are Java 7 class files without stack map frames, which the JVM running Robolectric refuses (VerifyError); no analytics service is reachable here, so the calls are logged.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Analytics set-up: pre-init after the privacy consent (app key and channel, nothing collected),
 * init after login.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";

    public static void preInit(Context context, String appkey, String channel) {
        Log.i(TAG, "preInit " + context.getPackageName() + " key " + appkey + " channel " + channel);
    }

    /** pushSecret is for Umeng push, which the app doesn't use. */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        Log.i(TAG, "init " + context.getPackageName() + " key " + appkey + " channel " + channel + " device " + deviceType);
    }
}
