// Stand-in for Prebid Mobile (org.prebid:prebid-mobile-sdk, not served by Maven Central): only the members the app calls; no Prebid server, every request answers "no bids"
package org.prebid.mobile.api.data;

public enum InitializationStatus {
    SUCCEEDED, SERVER_STATUS_WARNING, FAILED;

    public String getDescription() { return "no Prebid server here"; }
}
