package ca.zenvazo.lib.vidi.player.analytics;

import android.os.Bundle;

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent;
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManager;
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider;
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata;

/**
 * Sends player analytics events carrying the video's metadata.
 */
public class PlayerAnalyticsManager {

    private AnalyticsManager manager;
    private Bundle videoBundle;
    private VideoMetadata metadata;

    /**
     * The video bundle is built once here; later metadata changes are not reflected in events.
     */
    public PlayerAnalyticsManager(VideoMetadata metadataDm) {
        manager = AnalyticsManagerProvider.getInstance();

        metadata = metadataDm;
        videoBundle = AnalyticsEventAdapter.getVideoBundle(metadataDm);
    }

    public void sendEvent(String event, long position) {
        // No events are sent when no analytics manager is provided.
        if (manager == null) {
            return;
        }

        switch (event) {
            case "ad_start":
            // Ad start and complete events are dropped here.
            case "ad_complete":

                break;

            default:
                // These keys are written into the shared bundle, so every later event carries the
                // latest position.
                videoBundle.putLong("elapsed_time", position);
                // Positions 0 and 1 both count as the first play.
                videoBundle.putBoolean("is_first_play", position <= 1);

                Bundle params = videoBundle;
                if (event.equals("video_player_rewind")) {
                    // Copied so the seek amount key does not leak into later events sent with the
                    // shared bundle.
                    params = new Bundle(params);
                    params.putInt("rewind in seconds", 10);
                } else if (event.equals("video_player_forward")) {
                    params = new Bundle(params);
                    params.putInt("forward in seconds", 10);
                }

                manager.pushEvent(new AnalyticsEvent(event, params));

                break;
        }
    }
}
