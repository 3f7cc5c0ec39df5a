// Stand-in for androidx.media3 media3-exoplayer-ima: the IMA ads loader (not served here); a plain AdsLoader that loads no ads, so content plays on
package androidx.media3.exoplayer.ima;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.Player;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.ads.AdsLoader;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.UiElement;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import java.io.IOException;
import java.util.Set;

public final class ImaAdsLoader implements AdsLoader {
    /**
     * Every setter ignores its value. The library's builder passes each value on to the loader it
     * builds.
     */
    public static final class Builder {
        public Builder(Context context) { }

        public Builder setImaSdkSettings(ImaSdkSettings imaSdkSettings) { return this; }

        public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) { return this; }

        public Builder setAdErrorListener(AdErrorEvent.AdErrorListener adErrorListener) { return this; }

        public Builder setVideoAdPlayerCallback(VideoAdPlayer.VideoAdPlayerCallback videoAdPlayerCallback) { return this; }

        public Builder setPlayAdBeforeStartPosition(boolean playAdBeforeStartPosition) { return this; }

        public Builder setAdUiElements(Set<UiElement> adUiElements) { return this; }

        public Builder setMaxMediaBitrate(int bitrate) { return this; }

        public Builder setMediaLoadTimeoutMs(int mediaLoadTimeoutMs) { return this; }

        public Builder setVastLoadTimeoutMs(int vastLoadTimeoutMs) { return this; }

        public ImaAdsLoader build() { return new ImaAdsLoader(); }
    }

    @Nullable
    public AdDisplayContainer getAdDisplayContainer() { return null; }

    @Override public void setPlayer(@Nullable Player player) { }

    @Override public void release() { }

    @Override public void setSupportedContentTypes(int... contentTypes) { }

    /**
     * This never calls eventListener. The library loads the ad tag and reports the ad playback
     * state through it.
     */
    @Override public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId, AdViewProvider adViewProvider, EventListener eventListener) { }

    @Override public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) { }

    @Override public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) { }

    @Override public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup, IOException exception) { }
}
