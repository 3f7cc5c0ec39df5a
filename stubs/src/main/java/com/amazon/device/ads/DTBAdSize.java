// Stand-in for Amazon Publisher Services (com.amazon.android:aps-sdk, not served by Maven Central): only the members the app calls; no bid server, every bid request answers "no fill"
package com.amazon.device.ads;

public class DTBAdSize {
    public DTBAdSize(int width, int height, String slotUUID) { }

    public static final class DTBInterstitialAdSize extends DTBAdSize {
        public DTBInterstitialAdSize(String slotUUID) { super(9999, 9999, slotUUID); }
    }
}
