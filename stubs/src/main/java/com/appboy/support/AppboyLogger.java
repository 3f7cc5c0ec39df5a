// Stand-in for the old Braze (Appboy) SDK API (not served by Maven Central): verbose lines go to logcat.
package com.appboy.support;

import android.util.Log;

public class AppboyLogger {
    public static String getBrazeLogTag(Class<?> cls) {
        return "Braze v0 " + cls.getSimpleName();
    }

    public static int v(String tag, String message) {
        return Log.v(tag, message);
    }
}
