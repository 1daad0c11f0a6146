// Stand-in for the usage-statistics SDK's set-up, as ShareConfig calls it: preInit(context, appKey, channel)
// once the privacy protocol is agreed, init(context, appKey, channel, deviceType, pushSecret) at sign-in.
// There is no statistics server to report to, so it only keeps the settings and whether each step ran,
// for reading back. (The served com.umeng.umsdk:common jar cannot be loaded on a desktop JVM: its
// classes fail bytecode verification, so Robolectric tests could not run ShareConfig with it.)
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    /** Device type ShareConfig.init passes: a phone. */
    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile boolean preInitDone;
    private static volatile boolean initDone;
    private static volatile String appKey;
    private static volatile String channel;
    private static volatile int deviceType;

    private UMConfigure() {}

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        preInitDone = true;
    }

    /**
     * pushSecret is dropped here; the real SDK hands it to its push service.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        UMConfigure.deviceType = deviceType;
        initDone = true;
    }

    public static boolean isPreInit() {
        return preInitDone;
    }

    public static boolean isInit() {
        return initDone;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }

    public static int getDeviceType() {
        return deviceType;
    }
}
