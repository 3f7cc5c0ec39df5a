// Stand-in for Prebid Mobile (org.prebid:prebid-mobile-sdk, not served by Maven Central): only the members the app calls; no Prebid server, every request answers "no bids"
package org.prebid.mobile.addendum;

public final class PbFindSizeError {
    private final String description;

    PbFindSizeError(String description) { this.description = description; }

    public String getDescription() { return description; }

    @Override
    public String toString() { return "PbFindSizeError{description='" + description + "'}"; }
}
