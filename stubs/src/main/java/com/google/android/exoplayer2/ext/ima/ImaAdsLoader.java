// Stand-in for ExoPlayer 2 extension-ima: the IMA ads loader (not served here); a plain AdsLoader that loads no ads, so content plays on
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import androidx.annotation.Nullable;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;
import java.io.IOException;

public final class ImaAdsLoader implements AdsLoader {
    public static final class Builder {
        /**
         * Every builder setting is ignored, and listeners given here are never called.
         */
        public Builder(Context context) { }

        public Builder setImaSdkSettings(ImaSdkSettings imaSdkSettings) { return this; }

        public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) { return this; }

        public Builder setAdErrorListener(AdErrorEvent.AdErrorListener adErrorListener) { return this; }

        public Builder setMediaLoadTimeoutMs(int mediaLoadTimeoutMs) { return this; }

        public ImaAdsLoader build() { return new ImaAdsLoader(); }
    }

    @Override public void setPlayer(@Nullable Player player) { }

    @Override public void release() { }

    @Override public void setSupportedContentTypes(int... contentTypes) { }

    @Override public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId, AdViewProvider adViewProvider, EventListener eventListener) { }

    @Override public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) { }

    @Override public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) { }

    @Override public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup, IOException exception) { }
}
