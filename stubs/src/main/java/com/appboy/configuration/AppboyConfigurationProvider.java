// Stand-in for the old Braze (Appboy) SDK API (not served by Maven Central).
package com.appboy.configuration;

import android.content.Context;

public class AppboyConfigurationProvider {
    public AppboyConfigurationProvider(Context context) {
    }

    public boolean isFirebaseCloudMessagingRegistrationEnabled() {
        // Always false here, whatever the app's Braze configuration says.
        return false;
    }
}
