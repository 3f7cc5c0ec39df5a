// Stand-in for Prebid Mobile (org.prebid:prebid-mobile-sdk, not served by Maven Central): only the members the app calls; no Prebid server, every request answers "no bids"
package org.prebid.mobile;

public class Host {
    public static final Host RUBICON = new Host("https://prebid-server.rubiconproject.com/openrtb2/auction");

    private final String url;

    public Host(String url) { this.url = url; }
}
