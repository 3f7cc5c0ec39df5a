package ca.talveno.mobile.android.data.video.capi.entity;

import ca.talveno.mobile.android.data.video.capi.authentication.entity.AuthenticationData;
import ca.talveno.mobile.android.data.video.capi.content.entity.ContentPackageData;
import ca.talveno.mobile.android.data.video.capi.keyword.entity.KeywordData;
import ca.talveno.mobile.android.data.video.capi.media.entity.MediaData;
import ca.talveno.mobile.android.data.video.capi.media.image.entity.ImageData;
import ca.talveno.mobile.android.data.video.capi.owner.entity.OwnerData;
import ca.talveno.mobile.android.data.video.capi.season.entity.SeasonData;
import ca.talveno.mobile.android.data.video.capi.tag.entity.TagData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A VideoItemData object returned from CAPI. This entity will be serialized and is an internal class
 * mapped to the repository layer
 */
public class VideoItemData {

    /**
     * Field names follow the response keys exactly and are case-sensitive: "duration" below is
     * lower-case while the others start with a capital.
     */
    @SerializedName("AgvotCode")
    private String mAgvotCode;
    /**
     * Object-typed fields take whatever JSON Gson sees (a map, list, string, number or null) and
     * are handed on without conversion.
     */
    @SerializedName("AiringOrder")
    private Object mAiringOrder;
    @SerializedName("Authentication")
    private AuthenticationData mAuthentication;
    @SerializedName("BroadcastDate")
    private Object mBroadcastDate;
    @SerializedName("BroadcastDateTime")
    private Object mBroadcastDateTime;
    /**
     * Any of the list fields is null when its key is absent, not an empty list; the mapper checks
     * the typed lists for this.
     */
    @SerializedName("BroadcastNetworks")
    private List<Object> mBroadcastNetworks;
    @SerializedName("BroadcastTime")
    private Object mBroadcastTime;
    @SerializedName("ContentPackages")
    private List<ContentPackageData> mContentPackages;
    @SerializedName("Desc")
    private String mDesc;
    /**
     * Duration here is a String, unlike the double in ContentPackageData, and reaches the domain
     * object unconverted.
     */
    @SerializedName("duration")
    private String mDuration;
    @SerializedName("Episode")
    private Object mEpisode;
    @SerializedName("GameId")
    private String mGameId;
    /**
     * Primitive ids default to 0 when the key is missing.
     */
    @SerializedName("Id")
    private int mId;
    @SerializedName("Images")
    private List<ImageData> mImages;
    @SerializedName("Keywords")
    private List<KeywordData> mKeywords;
    @SerializedName("LastModifiedDateTime")
    private String mLastModifiedDateTime;
    @SerializedName("Media")
    private MediaData mMedia;
    @SerializedName("Name")
    private String mName;
    @SerializedName("NextAuthentication")
    private Object mNextAuthentication;
    @SerializedName("Owner")
    private OwnerData mOwner;
    @SerializedName("People")
    private List<Object> mPeople;
    @SerializedName("QfrCode")
    private String mQfrCode;
    @SerializedName("RatingWarnings")
    private List<Object> mRatingWarnings;
    @SerializedName("Season")
    private SeasonData mSeason;
    @SerializedName("ShortDesc")
    private String mShortDesc;
    @SerializedName("Tags")
    private List<TagData> mTags;
    @SerializedName("Type")
    private String mType;

    public String getAgvotCode() {
        return mAgvotCode;
    }

    public Object getAiringOrder() {
        return mAiringOrder;
    }

    public AuthenticationData getAuthentication() {
        return mAuthentication;
    }

    public Object getBroadcastDate() {
        return mBroadcastDate;
    }

    public Object getBroadcastDateTime() {
        return mBroadcastDateTime;
    }

    /**
     * The lists are returned directly, so changes made by a caller show up in this entity.
     */
    public List<Object> getBroadcastNetworks() {
        return mBroadcastNetworks;
    }

    public Object getBroadcastTime() {
        return mBroadcastTime;
    }

    public List<ContentPackageData> getContentPackages() {
        return mContentPackages;
    }

    public String getDesc() {
        return mDesc;
    }

    public String getDuration() {
        return mDuration;
    }

    public Object getEpisode() {
        return mEpisode;
    }

    public String getGameId() {
        return mGameId;
    }

    public int getId() {
        return mId;
    }

    public List<ImageData> getImages() {
        return mImages;
    }

    public List<KeywordData> getKeywords() {
        return mKeywords;
    }

    public String getLastModifiedDateTime() {
        return mLastModifiedDateTime;
    }

    public MediaData getMedia() {
        return mMedia;
    }

    public String getName() {
        return mName;
    }

    public Object getNextAuthentication() {
        return mNextAuthentication;
    }

    public OwnerData getOwner() {
        return mOwner;
    }

    public List<Object> getPeople() {
        return mPeople;
    }

    public String getQfrCode() {
        return mQfrCode;
    }

    public List<Object> getRatingWarnings() {
        return mRatingWarnings;
    }

    public SeasonData getSeason() {
        return mSeason;
    }

    public String getShortDesc() {
        return mShortDesc;
    }

    public List<TagData> getTags() {
        return mTags;
    }

    public String getType() {
        return mType;
    }
}
