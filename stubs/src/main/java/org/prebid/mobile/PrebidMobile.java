// Stand-in for Prebid Mobile (org.prebid:prebid-mobile-sdk, not served by Maven Central): only the members the app calls; no Prebid server, every request answers "no bids"
package org.prebid.mobile;

import android.content.Context;
import org.prebid.mobile.api.data.InitializationStatus;
import org.prebid.mobile.rendering.listeners.SdkInitializationListener;

public class PrebidMobile {
    private static boolean initialized;

    public static boolean isSdkInitialized() { return initialized; }

    public static void checkGoogleMobileAdsCompatibility(String googleAdsVersion) { }

    /**
     * The account id is dropped; Prebid Mobile keeps it for bid requests.
     */
    public static void setPrebidServerAccountId(String accountId) { }

    public static void setPrebidServerHost(Host host) { }

    // No server status to check: initialisation is local only, and reported as such.
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        initialized = true;
        if (listener != null) listener.onInitializationComplete(InitializationStatus.SERVER_STATUS_WARNING);
    }
}
