// Stand-in for Amazon Publisher Services (com.amazon.android:aps-sdk, not served by Maven Central): only the members the app calls; no bid server, every bid request answers "no fill"
package com.amazon.device.ads;

import android.content.Context;

public final class AdRegistration {
    private static AdRegistration instance;

    public static boolean isInitialized() { return instance != null; }

    /**
     * appKey and context are ignored. The SDK initializes with them.
     */
    public static AdRegistration getInstance(String appKey, Context context) {
        if (instance == null) instance = new AdRegistration();
        return instance;
    }

    public static void enableLogging(boolean enable) { }

    public static void enableTesting(boolean enable) { }

    public static void useGeoLocation(boolean enable) { }
}
