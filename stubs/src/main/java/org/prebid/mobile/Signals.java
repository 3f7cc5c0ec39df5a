// Stand-in for Prebid Mobile (org.prebid:prebid-mobile-sdk, not served by Maven Central): only the members the app calls; no Prebid server, every request answers "no bids"
package org.prebid.mobile;

public class Signals {
    public static class Api {
        public static final Api MRAID_3 = new Api(5);
        public static final Api OMID_1 = new Api(7);

        private final int value;

        public Api(int value) { this.value = value; }
    }
}
