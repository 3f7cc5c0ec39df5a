// Stand-in for Prebid Mobile (org.prebid:prebid-mobile-sdk, not served by Maven Central): only the members the app calls; no Prebid server, every request answers "no bids"
package org.prebid.mobile;

public class BannerAdUnit extends AdUnit {
    private BannerParameters bannerParameters;

    /**
     * Config id and size are dropped, unlike Prebid Mobile, which keeps them.
     */
    public BannerAdUnit(String configId, int width, int height) { }

    public BannerParameters getBannerParameters() { return bannerParameters; }

    public void setBannerParameters(BannerParameters parameters) { bannerParameters = parameters; }
}
