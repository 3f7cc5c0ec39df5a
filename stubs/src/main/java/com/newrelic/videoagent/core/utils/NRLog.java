// Stand-in for New Relic video agent: the New Relic video agent (not served here); logs to android.util.Log
package com.newrelic.videoagent.core.utils;

public final class NRLog {
    public static void d(String message) { android.util.Log.d("NRVideo", String.valueOf(message)); }

    public static void e(String message) { android.util.Log.e("NRVideo", String.valueOf(message)); }
}
