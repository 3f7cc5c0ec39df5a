// Stand-in for Amazon Publisher Services (com.amazon.android:aps-sdk, not served by Maven Central): only the members the app calls; no bid server, every bid request answers "no fill"
package com.amazon.device.ads;

public final class DTBAdRequest {
    public void setSizes(DTBAdSize... sizes) { }

    public void loadAd(DTBAdCallback callback) {
        // This fails at once, on the calling thread. The SDK answers later, after its bid request.
        callback.onFailure(new AdError(AdError.ErrorCode.NO_FILL, "No bid"));
    }
}
