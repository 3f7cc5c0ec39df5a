package ca.zenvazo.lib.vidi.player.analytics;

import android.os.Bundle;

import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata;
import ca.zenvazo.lib.vidi.player.utils.AuthValidator;
import ca.zenvazo.lib.vidi.player.utils.LanguageKt;

import com.google.ads.interactivemedia.v3.api.Ad;

public class AnalyticsEventAdapter {

    /**
     * IMA pod index -1 marks the post-roll and 0 the pre-roll; every other index is a mid-roll.
     */
    public static Bundle getImaAnalyticsEvent(Ad ad) {
        int podIndex = ad.getAdPodInfo().getPodIndex();
        String roll;
        switch (podIndex) {
            case -1:
                roll = "post_roll";
                break;
            case 0:
                roll = "pre_roll";
                break;
            default:
                roll = "mid_roll";
                break;
        }

        Bundle eventMap = new Bundle();
        eventMap.putString("roll", roll);
        // One-based segment number, e.g. pod index 2 gives 3; a post-roll (-1) gives 0.
        eventMap.putInt("segmentsNumber", podIndex + 1);

        eventMap.putDouble("ad_duration", ad.getDuration());
        eventMap.putString("ad_id", ad.getAdId());
        eventMap.putString("ad_title", ad.getTitle());
        eventMap.putDouble("ad_break_duration", ad.getAdPodInfo().getMaxDuration());
        eventMap.putString("ad_advertiser_name", ad.getAdvertiserName());

        return eventMap;
    }

    public static Bundle getVideoBundle(VideoMetadata metadata) {
        Bundle eventBundle = new Bundle();
        eventBundle.putString("video_id", metadata.getId());
        eventBundle.putString("title", metadata.getTitle());
        eventBundle.putString("description", metadata.getDescription());
        eventBundle.putLong("duration", metadata.getDuration());

        eventBundle.putString("genre", metadata.getGenre());
        eventBundle.putString("brand_name", metadata.getBrandName());
        eventBundle.putInt("episode_no", metadata.getEpisode());
        eventBundle.putString("show_name", metadata.getShowName());
        eventBundle.putInt("season_no", metadata.getSeason());
        eventBundle.putString("episode_name", metadata.getEpisodeName());
        eventBundle.putBoolean("is_live", metadata.isLive());
        // Reported as signed in only when the video is locked and the auth check passes, so
        // unlocked videos always report false.
        boolean isPremium = metadata.isLocked() && AuthValidator.isAuthenticated(metadata);
        eventBundle.putBoolean("application_auth_sign_in", isPremium);
        eventBundle.putString("media_type", metadata.getMediaType());
        eventBundle.putString("broadcast_date", metadata.getBroadcastDate());
        eventBundle.putString("playback_language", LanguageKt.toBrandConfigLanguage(metadata.getPlaybackLanguage()));
        eventBundle.putLong("start_position", metadata.getLastPosition());

        Bundle extrasBundle = metadata.getExtras();
        if (extrasBundle != null) {
            // Ensures "destination" is present as an empty string when the extras lack it.
            eventBundle.putString("destination", extrasBundle.getString("destination", ""));
            // Copied after the standard keys, so any extra with the same key overrides the
            // metadata value.
            eventBundle.putAll(extrasBundle);
        }

        return eventBundle;
    }
}
