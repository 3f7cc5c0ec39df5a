package ca.zenvazo.lib.vidi.player.metadata;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import ca.zenvazo.lib.vidi.player.utils.Language;

import java.util.Map;

/**
 * Wraps another VideoMetadata and overrides only the last position, so playback can resume from a
 * saved point; every other getter delegates to the wrapped object.
 */
public class SavedInstanceMetadata implements VideoMetadata {

    public static final String HAS_USER_GIVEN_MOBILE_CONSENT = "ca.zenvazo.lib.vidi.player.metadata.HAS_USER_GIVEN_MOBILE_CONSENT";
    public static final String ADS_HASHED_PUBLISHER_PROVIDED_ID = "ca.zenvazo.lib.vidi.player.metadata.ADS_HASHED_PUBLISHER_PROVIDED_ID";

    private VideoMetadata metadata;
    private long position;

    public SavedInstanceMetadata(
        VideoMetadata videoMetadata,
        long position,
        boolean hasUserGivenMobileConsent
    ) {
        // The wrapped metadata must not be null, since every delegating getter dereferences it.
        this.metadata = videoMetadata;
        this.position = position;
        // The consent flag is written into the wrapped object's own extras Bundle, so the original
        // metadata sees it too; with null extras the flag is dropped.
        if (videoMetadata.getExtras() != null) {
            getExtras().putBoolean(HAS_USER_GIVEN_MOBILE_CONSENT, hasUserGivenMobileConsent);
        }
    }

    private SavedInstanceMetadata(Parcel parcel) {
        // Read order must match writeToParcel: wrapped metadata first, then position.
        metadata = parcel.readParcelable(VideoMetadata.class.getClassLoader());
        position = parcel.readLong();
    }

    @Override
    public String getId() {
        return metadata.getId();
    }

    @Override
    public Uri getUri() {
        return metadata.getUri();
    }

    @Override
    public Uri getVttUri() {
        return metadata.getVttUri();
    }

    @Override
    public String getVttLang() {
        return metadata.getVttLang();
    }

    @Override
    public Uri getLicenseUri() {
        return metadata.getLicenseUri();
    }

    @Override
    public String getJwtToken() {
        return metadata.getJwtToken();
    }

    @Override
    public Uri getAdUri() {
        return metadata.getAdUri();
    }

    @Override
    public String getTitle() {
        return metadata.getTitle();
    }

    @Override
    public boolean isLive() {
        return metadata.isLive();
    }

    @Override
    public long getDuration() {
        return metadata.getDuration();
    }

    @Override
    public long getCreditsTime() {
        return metadata.getCreditsTime();
    }

    @Override
    public long getLastPosition() {
        // Returns the saved position given at construction, not the wrapped metadata's value.
        return position;
    }

    @Override
    public boolean isLocked() {
        return metadata.isLocked();
    }

    @Override
    public boolean isBlackoutAllowed() {
        return metadata.isBlackoutAllowed();
    }

    @Override
    public Language getPlaybackLanguage() {
        return metadata.getPlaybackLanguage();
    }

    @Override
    public Language getContentLanguage() {
        return metadata.getContentLanguage();
    }

    @Override
    public String getShowName() {
        return metadata.getShowName();
    }

    @Override
    public String getEpisodeName() {
        return metadata.getEpisodeName();
    }

    @Override
    public int getSeason() {
        return metadata.getSeason();
    }

    @Override
    public int getEpisode() {
        return metadata.getEpisode();
    }

    @Override
    public Uri getImageUri() {
        return metadata.getImageUri();
    }

    @Override
    public Map<Rating.Type, Rating> getRatings() {
        return metadata.getRatings();
    }

    @Override
    public String getBroadcastDate() {
        return metadata.getBroadcastDate();
    }

    @Override
    public String getGenre() {
        return metadata.getGenre();
    }

    @Override
    public Bundle getExtras() {
        return metadata.getExtras();
    }

    @Override
    public String getDescription() {
        return metadata.getDescription();
    }

    @Override
    public String getBrandName() {
        return metadata.getBrandName();
    }

    @Override
    public String getMediaType() {
        return metadata.getMediaType();
    }

    @Override
    public int getAdLoadVideoTimeoutInSeconds() {
        return metadata.getAdLoadVideoTimeoutInSeconds();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The consent flag is not written separately; it survives only inside the wrapped
        // metadata's extras if that object parcels them.
        parcel.writeParcelable(metadata, i);
        parcel.writeLong(position);
    }

    public static final Parcelable.Creator<SavedInstanceMetadata> CREATOR = new Parcelable.Creator<SavedInstanceMetadata>() {
        @Override
        public SavedInstanceMetadata createFromParcel(Parcel parcel) {
            return new SavedInstanceMetadata(parcel);
        }

        @Override
        public SavedInstanceMetadata[] newArray(int size) {
            return new SavedInstanceMetadata[size];
        }
    };
}
