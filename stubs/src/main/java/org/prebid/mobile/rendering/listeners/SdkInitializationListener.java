// Stand-in for Prebid Mobile (org.prebid:prebid-mobile-sdk, not served by Maven Central): only the members the app calls; no Prebid server, every request answers "no bids"
package org.prebid.mobile.rendering.listeners;

import org.prebid.mobile.api.data.InitializationStatus;

public interface SdkInitializationListener {
    void onInitializationComplete(InitializationStatus status);
}
