package ca.zenvazo.lib.vidi.analytics.conviva;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent;
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManager;
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent;
import ca.zenvazo.lib.vidi.analytics.conviva.metadata.CustomMetadata;
import ca.zenvazo.lib.vidi.util.ApplicationUtil;
import ca.zenvazo.lib.vidi.util.log.Log;

import com.conviva.api.Client;
import com.conviva.api.ConvivaException;
import com.conviva.api.ContentMetadata;
import com.conviva.api.SystemSettings;
import com.google.ads.interactivemedia.v3.api.AdsManager;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import com.conviva.api.SystemFactory;
import com.conviva.api.ClientSettings;
import com.conviva.api.AndroidSystemInterfaceFactory;

import com.conviva.api.player.PlayerStateManager;
import com.conviva.api.system.SystemInterface;

/**
 * Handles events related to video events and conviva library
 */
public class ConvivaAnalyticsComponent implements AnalyticsComponent, AnalyticsManager.ImaMetricsListener {

    private static final String FORMAT_MOVIE_ASSET_NAME = "[%s] %s";
    private static final String FORMAT_ASSET_NAME = "[%s] %s - S%dE%d - %s";

    private final ConvivaConfig convivaConfig;
    /**
     * Shared across all instances, so a later component reuses a client created by an earlier one
     * while it is still initialized.
     */
    private static Client convivaClient;
    private SystemFactory androidSystemFactory;
    private CustomMetadata customMetadata;
    private ConvivaPlayerInterface playerInterface;
    private Log log = Log.getInstance(getClass().getSimpleName());
    private String exoPlayerVersion;
    private ConvivaAdInterface adInterface;

    public ConvivaAnalyticsComponent(Context context, ConvivaConfig convivaConfig) {
        this.exoPlayerVersion =ApplicationUtil.getMetadata(context).getString("exo_player_version");
        this.convivaConfig = convivaConfig;
        this.customMetadata = new CustomMetadata(context);

        // The factory is always built; debuggable builds additionally get debug settings.
        SystemInterface systemInterface = AndroidSystemInterfaceFactory.build(context);
        SystemSettings systemSettings = new SystemSettings();
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            systemSettings.logLevel = SystemSettings.LogLevel.DEBUG;
            // In debug builds this keeps the SDK's own exceptions from escaping to the app.
            systemSettings.allowUncaughtExceptions = false;
        }
        androidSystemFactory = new SystemFactory(systemInterface, systemSettings);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<String> getSupportedEvents() {
        // Only these names reach onEventPosted; a new case in the switch also needs its name added
        // here.
        return Arrays.asList(
                "video_player_created",
                "video_player_state_ended",
                "video_player_destroyed",
                "video_player_error",
                "video_player_state_buffering",
                "video_player_state_playing",
                "video_player_state_paused",
                "video_player_start_scrub",
                "video_player_stop_scrub"
        );
    }

    /**
     * Returns the conviva Metadata
     * @param contentData the data coming from video events to fetch all the info needed to create a conviva session
     * @return ContentMetadata
     */
    private ContentMetadata getMetadata(Bundle contentData) {
        ContentMetadata metadata = new ContentMetadata();

        String videoId = contentData.getString("video_id", "");
        int episode = contentData.getInt("episode_no", 0);
        // An episode number above zero selects the series format, e.g. "[abc] Show - S2E5 -
        // Pilot"; zero or missing gives "[abc] Title".
        metadata.assetName = episode > 0 ?
                String.format(Locale.getDefault(), FORMAT_ASSET_NAME,
                        videoId,
                        contentData.getString("show_name"),
                        contentData.getInt("season_no", 0),
                        episode,
                        contentData.getString("episode_name")) :
                String.format(Locale.getDefault(), FORMAT_MOVIE_ASSET_NAME,videoId, contentData.getString("title"));

        // Falls back to "NA" when no id is supplied.
        metadata.viewerId = contentData.getString("ais_id", "NA");

        // application name
        String appName = contentData.getString("brand_name", "");
        // Adds a separator only when a brand exists, so "Brand VIDI Android" or just "VIDI
        // Android".
        if (!appName.isEmpty()) {
            appName += " ";
        }
        appName += "VIDI Android";
        metadata.applicationName = appName;
        metadata.streamUrl = metadata.defaultResource = contentData.getString("manifest_host");
        // The long is narrowed to int, so values beyond the int range wrap.
        metadata.duration = (int) contentData.getLong("duration", 0L);
        metadata.encodedFrameRate = 30;

        metadata.streamType = contentData.getBoolean("is_live") ? ContentMetadata.StreamType.LIVE : ContentMetadata.StreamType.VOD;

        metadata.custom = customMetadata.getTags(contentData, exoPlayerVersion);

        return metadata;
    }

    /**
     * Starts the session when video opened
     * @param contentData the data coming from video events to fetch all the info needed to create a conviva session
     */
    private void onVideoPlayerCreated(Bundle contentData){
        try {
            ClientSettings clientSettings = new ClientSettings(convivaConfig.customer_key);

            // A client is made once and reused; a released or uninitialized client is replaced
            // with a new one.
            if (convivaClient == null || !convivaClient.isInitialized()) {
                convivaClient = new Client(clientSettings, androidSystemFactory);
            }

            // Each created event opens a new session and replaces both interfaces, so the previous
            // interfaces are no longer referenced.
            int sessionId = convivaClient.createSession(getMetadata(contentData));
            playerInterface = new ConvivaPlayerInterface(convivaClient, exoPlayerVersion, sessionId);
            adInterface = new ConvivaAdInterface(convivaClient, sessionId);
        } catch (ConvivaException e) {
            log.e(e.getMessage());
        }
    }

    /**
     * Stops the player state, cleans up the player and ad interfaces and releases the conviva client
     */
    private void onVideoPlayerSessionEnd() {
        try {
            if (playerInterface != null) {
                // STOPPED is reported before cleanup, while the player interface is still
                // attached.
                playerInterface.setPlayerState(PlayerStateManager.PlayerState.STOPPED);
                playerInterface.cleanup();
            }

            if(adInterface != null){
                adInterface.cleanUp();
            }

            // The static client is released here even though other instances may share it; the
            // next created event rebuilds it because isInitialized fails.
            if (convivaClient != null) {
                convivaClient.release();
            }
        } catch (ConvivaException e) {
            log.e(e.getMessage());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onEventPosted(AnalyticsEvent analyticsEvent) {
        Bundle eventData = analyticsEvent.getBundle();
        switch (analyticsEvent.getName()) {
            // Player state calls are dropped until a created event has built the interface, and
            // also when session creation threw.
            case "video_player_error":
                if (playerInterface != null) {
                    playerInterface.setPlayerError(eventData);
                }
                break;
            case "video_player_state_buffering":
                if (playerInterface != null) {
                    playerInterface.setPlayerState(PlayerStateManager.PlayerState.BUFFERING);
                }
                break;
            case "video_player_state_playing":
                if (playerInterface != null) {
                    playerInterface.setPlayerState(PlayerStateManager.PlayerState.PLAYING);
                }
                break;
            case "video_player_state_paused":
                if (playerInterface != null) {
                    playerInterface.setPlayerState(PlayerStateManager.PlayerState.PAUSED);
                }
                break;
            case "video_player_start_scrub":
                if(playerInterface != null){
                    playerInterface.setSeekStart(eventData);
                }
                break;
            case "video_player_stop_scrub":
                if(playerInterface != null){
                    playerInterface.setSeekEnd();
                }
                break;
            case "video_player_created":
                onVideoPlayerCreated(eventData);
                break;
            case "video_player_state_ended":
                if (playerInterface != null) {
                    playerInterface.setPlayerState(PlayerStateManager.PlayerState.STOPPED);
                }
                break;
            case "video_player_destroyed":
                onVideoPlayerSessionEnd();
                break;
            default:
                break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onManagerChanged(AdsManager adsManager, View adPlayer) {
        // Ad managers reported before a session exists are ignored.
        if(adInterface != null) {
            adInterface.currentAdManager(adsManager);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ConvivaAnalyticsComponent)) {
            return false;
        } else {
            // Equality is defined by the hash, so two components are equal exactly when their
            // customer keys hash alike, including both being null.
            return this.hashCode() == obj.hashCode();
        }
    }

    @Override
    public int hashCode() {
        int hashCode = 0;

        // Components with no customer key hash to zero.
        if (convivaConfig.customer_key != null) {
            hashCode += convivaConfig.customer_key.hashCode();
        }

        return hashCode;
    }
}
