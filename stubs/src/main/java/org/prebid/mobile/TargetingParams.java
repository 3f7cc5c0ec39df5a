// Stand-in for Prebid Mobile (org.prebid:prebid-mobile-sdk, not served by Maven Central): only the members the app calls; no Prebid server, every request answers "no bids"
package org.prebid.mobile;

// Targeting is dropped: there is no bid request to carry it.
public class TargetingParams {
    public static void setStoreUrl(String storeUrl) { }

    public static void setUserLatLng(Float latitude, Float longitude) { }

    public static void addExtData(String key, String value) { }

    public static void removeExtData(String key) { }

    public static void addUserData(String key, String value) { }

    public static void removeUserData(String key) { }
}
