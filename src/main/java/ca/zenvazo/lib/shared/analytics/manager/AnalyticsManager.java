package ca.zenvazo.lib.shared.analytics.manager;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent;
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent;

import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.android.exoplayer2.Player;

/**
 * Routes analytics events to registered components and fans out ad-manager and player-preparation
 * callbacks to listeners.
 */
@Deprecated
public interface AnalyticsManager {

    /**
     * Adds a component that listens to one or more events.
     *
     * @param component The component
     */
    void addAnalyticsComponent(AnalyticsComponent component);

    /**
     * Adds a {@link AnalyticsManager.ImaMetricsListener}
     *
     * @param imaMetricsListener The listener to add
     */
    void addImaMetricsListener(AnalyticsManager.ImaMetricsListener imaMetricsListener);

    /**
     * Adds a {@link AnalyticsManager.ExoPlayerListener}
     *
     * @param exoPlayerListener The listener to add
     */
    void addExoPlayerListener(AnalyticsManager.ExoPlayerListener exoPlayerListener);

    /**
     * Gets the extra data as a {@link Bundle}
     *
     * @return The bundle
     */
    Bundle getExtras();

    /**
     * Passes Ima manager and click through view to ima metrics listeners.
     *
     * @param adsManager The AdsManager that fires metrics.
     * @param clickThroughView The click through view used in an object for tracking.
     */
    void onNewAdsManager(AdsManager adsManager, View clickThroughView);

    /**
     * Forwards the prepared player and its media Uri to every registered ExoPlayerListener.
     */
    void onPreparePlayer(Player player, Uri uri);

    /**
     * Pushes the {@link AnalyticsEvent} to all the applicable registered
     * components. Does nothing if the event is not supported.
     *
     * @param event The event
     */
    void pushEvent(AnalyticsEvent event);

    /**
     * Removes an {@link AnalyticsComponent}
     *
     * @param component Remove the component and the event subscription
     */
    void removeAnalyticsComponent(AnalyticsComponent component);

    /**
     * Removes an {@link AnalyticsManager.ExoPlayerListener}
     *
     * @param exoPlayerListener The listener to remove
     */
    void removeExoPlayerListener(AnalyticsManager.ExoPlayerListener exoPlayerListener);

    /**
     * Removes a {@link AnalyticsManager.ImaMetricsListener}
     *
     * @param imaMetricsListener The listener to remove
     */
    void removeImaMetricsListener(AnalyticsManager.ImaMetricsListener imaMetricsListener);

    /**
     * Adds the passed values to the Bundle ({@link #getExtras()} )
     *
     * @param bundle The bundle to set
     */
    void setExtras(Bundle bundle);

    /**
     * This listener is meant to broadcast updates to the {@link AdsManager}
     */
    interface ImaMetricsListener {

        /**
         * Used to notify the AdsManager object is valid
         *
         * @param adsManager The manager
         * @param clickThroughView The view the ads are using
         */
        void onManagerChanged(AdsManager adsManager, View clickThroughView);
    }

    /**
     * This listener is meant to be used to notify about the player being prepared
     */
    interface ExoPlayerListener {

        /**
         * Called with the player instance being prepared and the Uri of the media it will play.
         */
        void onPreparePlayer(Player player, Uri uri);
    }


}
