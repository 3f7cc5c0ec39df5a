// Stand-in for Prebid Mobile (org.prebid:prebid-mobile-sdk, not served by Maven Central): only the members the app calls; no Prebid server, every request answers "no bids"
package org.prebid.mobile.addendum;

import android.view.View;

// No Prebid creative is ever rendered here, so the size is never found.
public final class AdViewUtils {
    public static void findPrebidCreativeSize(View adView, PbFindSizeListener handler) {
        handler.failure(new PbFindSizeError("No Prebid creative"));
    }

    public interface PbFindSizeListener {
        void success(int width, int height);

        void failure(PbFindSizeError error);
    }
}
