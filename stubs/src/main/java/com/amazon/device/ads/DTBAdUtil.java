// Stand-in for Amazon Publisher Services (com.amazon.android:aps-sdk, not served by Maven Central): only the members the app calls; no bid server, every bid request answers "no fill"
package com.amazon.device.ads;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

// No bid ever arrives, so there are no bid parameters to add.
public final class DTBAdUtil {
    public static void loadDTBParams(AdManagerAdRequest.Builder builder, DTBAdResponse response) { }
}
