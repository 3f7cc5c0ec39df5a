package ca.zenvazo.lib.vidi.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

/**
 * Process-wide holder that lets code which cannot reach the player pick up the current analytics
 * listener; it keeps the last one set until replaced or cleared with null.
 */
public class ExoPlayerListenerBridge {

    private static ExoPlayerListenerBridge instance;

    private AnalyticsListener analyticsListener;

    @NonNull
    public static synchronized ExoPlayerListenerBridge getInstance() {
        if (instance == null) {
            instance = new ExoPlayerListenerBridge();
        }

        return instance;
    }
    @Nullable
    public AnalyticsListener getAnalyticsListener() {
        return analyticsListener;
    }

    /**
     * Despite the name, this replaces the analytics listener returned by getAnalyticsListener.
     */
    public void setVideoRendererEventListener(@Nullable AnalyticsListener analyticsListener) {
        this.analyticsListener = analyticsListener;
    }

}
