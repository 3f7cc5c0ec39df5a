package ca.zenvazo.lib.vidi.player.metadata;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import ca.zenvazo.lib.vidi.player.utils.Language;

import java.util.Map;

/**
 * Parcelable so metadata can be saved and restored across instance state.
 */
public interface VideoMetadata extends Parcelable {
    String getId();
    Uri getUri();
    Uri getVttUri();
    String getVttLang();
    String getJwtToken();
    Uri getLicenseUri();
    Uri getAdUri();
    String getTitle();
    String getDescription();
    boolean isLive();
    long getDuration();
    long getCreditsTime();
    /**
     * Position to resume playback from.
     */
    long getLastPosition();
    boolean isLocked();
    boolean isBlackoutAllowed();
    Language getPlaybackLanguage();
    Language getContentLanguage();
    String getShowName();
    String getEpisodeName();
    int getSeason();
    int getEpisode();
    Uri getImageUri();
    Map<Rating.Type, Rating> getRatings();
    String getBroadcastDate();
    String getGenre();
    Bundle getExtras();
    String getBrandName();
    String getMediaType();
    int getAdLoadVideoTimeoutInSeconds();
}
