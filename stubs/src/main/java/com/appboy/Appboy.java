// Stand-in for the old Braze (Appboy) SDK API (not served by Maven Central): answers as an unconfigured SDK.
package com.appboy;

import android.content.Context;
import androidx.annotation.Nullable;
import com.appboy.models.outgoing.AppboyProperties;
import com.braze.BrazeUser;

public class Appboy {
    private static Appboy instance;

    @Nullable
    public static String getConfiguredApiKey(Context context) {
        // Always null here, as if no API key were configured.
        return null;
    }

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) instance = new Appboy();
        return instance;
    }

    public void registerAppboyPushMessages(String token) {
    }

    /** No user while unconfigured. */
    @Nullable
    public BrazeUser getCurrentUser() {
        return null;
    }

    public void logCustomEvent(String eventName, AppboyProperties properties) {
    }
}
