// Stand-in for Google Mobile Ads: Google Mobile Ads (play-services-ads, not to be had here); only the members the player calls, ads never load
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

public final class AdManagerAdRequest {
    public static final class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) { return this; }

        public Builder setPublisherProvidedId(String publisherProvidedId) { return this; }

        public Builder addCustomTargeting(String key, String value) { return this; }

        public Builder addCustomTargeting(String key, java.util.List<String> values) { return this; }

        public Builder addCategoryExclusion(String categoryExclusion) { return this; }

        public Builder addCustomEventExtrasBundle(Class<? extends com.google.android.gms.ads.mediation.customevent.CustomEvent> adapterClass, Bundle extras) { return this; }

        public Builder addKeyword(String keyword) { return this; }

        public Builder addNetworkExtras(com.google.android.gms.ads.mediation.NetworkExtras networkExtras) { return this; }

        public Builder setContentUrl(String contentUrl) { return this; }

        public Builder setHttpTimeoutMillis(int millis) { return this; }

        public Builder setLocation(android.location.Location location) { return this; }

        public Builder setNeighboringContentUrls(java.util.List<String> urls) { return this; }

        public Builder setRequestAgent(String requestAgent) { return this; }

        /**
         * Every setting above is dropped: the built request carries no targeting, keywords or
         * extras.
         */
        public AdManagerAdRequest build() { return new AdManagerAdRequest(); }
    }
}
