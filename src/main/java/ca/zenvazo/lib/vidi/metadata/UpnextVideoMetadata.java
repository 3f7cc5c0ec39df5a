package ca.zenvazo.lib.vidi.metadata;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import ca.zenvazo.lib.vidi.capi.AbstractCapiItem;
import ca.zenvazo.lib.vidi.capi.common.CapiAuthentication;
import ca.zenvazo.lib.vidi.capi.common.CapiImage;
import ca.zenvazo.lib.vidi.capi.contents.CapiContent;
import ca.zenvazo.lib.vidi.player.metadata.ContentRating;
import ca.zenvazo.lib.vidi.player.metadata.Rating;
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata;
import ca.zenvazo.lib.vidi.player.utils.Language;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Player metadata built only from a CapiContent for the up-next item; values with no source here
 * return null, 0 or fixed defaults.
 */
public class UpnextVideoMetadata implements VideoMetadata {

    private final CapiContent capiContent;
    private Bundle extras;

    public UpnextVideoMetadata(final CapiContent capiContent) {
        this.capiContent = capiContent;
        // extras is always null at this point, so a fresh Bundle is always created.
        if (extras == null) {
            extras = new Bundle();
        }
    }

    @Override
    public Uri getUri() {
        // There is no playable Uri yet; this item is only shown, not played.
        return null;
    }

    @Override
    public String getTitle() {
        return capiContent.name;
    }

    @Override
    public String getDescription() {
        return capiContent.description;
    }

    @Override
    public String getShowName() {
        final AbstractCapiItem media = capiContent.media;
        return media == null ? null : media.name;
    }

    @Override
    public String getEpisodeName() {
        // Returns the same value as getTitle.
        return capiContent.name;
    }

    @Override
    public int getEpisode() {
        return capiContent.episode;
    }

    @Override
    public int getSeason() {
        // A missing season maps to 0.
        return capiContent.season == null ? 0 : capiContent.season.number;
    }

    @Override
    public String getBrandName() {
        return null;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getLastPosition() {
        return 0;
    }

    @Override
    public boolean isLive() {
        // Live only when the type is exactly "stream"; a null type counts as not live.
        return "stream".equals(capiContent.type);
    }

    @Override
    public String getGenre() {
        return null;
    }

    @Override
    public String getId() {
        // A numeric id becomes its decimal string, e.g. 1234 gives "1234".
        return String.valueOf(capiContent.id);
    }

    @Override
    public Uri getImageUri() {
        final List<CapiImage> images = capiContent.images;
        // Only the first image is used; an empty list or a null url gives null.
        return images != null && images.size() > 0 && capiContent.images.get(0).url != null ? Uri.parse(capiContent.images.get(0).url) : null;
    }

    @Override
    public Uri getVttUri() {
        return null;
    }

    @Override
    public String getVttLang() {
        return null;
    }

    @Override
    public long getCreditsTime() {
        return 0;
    }

    @Override
    public int getAdLoadVideoTimeoutInSeconds() {
        return 0;
    }

    @Override
    public Uri getAdUri() {
        return null;
    }

    @Override
    public Language getContentLanguage() {
        // Fixed to English whatever the content is.
        return Language.EN;
    }

    @Override
    public Language getPlaybackLanguage() {
        return null;
    }

    @Override
    public Uri getLicenseUri() {
        return null;
    }

    @Override
    public String getJwtToken() {
        return null;
    }

    @Override
    public boolean isLocked() {
        final CapiAuthentication authentication = capiContent.authentication;
        // Locked only when authentication is present and marked required; missing authentication
        // means unlocked.
        return authentication != null && authentication.is_required;
    }

    @Override
    public Map<Rating.Type, Rating> getRatings() {
        final Map<Rating.Type, Rating> ratings = new HashMap<>();
        // A single warnings list is shared by both ratings built below.
        final List<String> warnings = new ArrayList<>();
        if (capiContent.ratingsWarning != null) {
            for (final CapiContent.RatingWarning ratingWarning : capiContent.ratingsWarning) {
                // Null entries and null codes are skipped.
                if (ratingWarning != null && ratingWarning.Code != null) {
                    warnings.add(ratingWarning.Code);
                }
            }
        }
        // A rating type appears in the map only when its value is present, so the map may be
        // empty.
        if (capiContent.agvotRating != null) {
            ratings.put(Rating.Type.AGVOT, new ContentRating(capiContent.agvotRating, warnings));
        }
        if (capiContent.qfrRating != null) {
            ratings.put(Rating.Type.QFR, new ContentRating(capiContent.qfrRating, warnings));
        }

        return ratings;
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    @Override
    public boolean isBlackoutAllowed() {
        return false;
    }

    @Override
    public String getBroadcastDate() {
        return capiContent.broadcastDate;
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only capiContent is parceled; extras is not written.
        dest.writeSerializable(capiContent);
    }

    /**
     * extras is never restored here, so getExtras returns null on an instance read from a Parcel.
     */
    private UpnextVideoMetadata(final Parcel in) {
        // The cast expects the read to return a CapiContent written by writeToParcel.
        capiContent = (CapiContent) in.readSerializable();
    }

    public static final Parcelable.Creator<UpnextVideoMetadata> CREATOR = new Parcelable.Creator<UpnextVideoMetadata>() {
        @Override
        public UpnextVideoMetadata createFromParcel(final Parcel in) {
            return new UpnextVideoMetadata(in);
        }

        @Override
        public UpnextVideoMetadata[] newArray(final int size) {
            return new UpnextVideoMetadata[size];
        }
    };
}
