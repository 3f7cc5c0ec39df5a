package ca.zenvazo.lib.vidi.capi.contents;

import ca.zenvazo.lib.vidi.capi.AbstractCapiItem;
import ca.zenvazo.lib.vidi.capi.affiliates.CapiChannelAffiliate;
import ca.zenvazo.lib.vidi.capi.common.CapiAuthentication;
import ca.zenvazo.lib.vidi.capi.common.CapiImage;
import ca.zenvazo.lib.vidi.capi.common.CapiOwner;
import ca.zenvazo.lib.vidi.capi.medias.CapiMedia;
import ca.zenvazo.lib.vidi.capi.packages.CapiContentPackage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * A full content item. The string constants are the JSON keys and can also name fields for callers
 * to request.
 */
public class CapiContent extends AbstractCapiItem {

  /**
   * Source retention means this annotation is removed at compile time.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Include {

  }

  public static final String OWNER = "Owner";
  public static final String DESC = "Desc";
  public static final String SEASON = "Season";
  public static final String EPISODE = "Episode";
  public static final String MEDIA = "Media";
  public static final String IMAGES = "Images";
  public static final String RATING_WARNING = "RatingWarnings";
  public static final String CONTENT_PACKAGES = "ContentPackages";
  public static final String TYPE = "Type";
  public final static String AUTHENTICATION = "Authentication";
  public static final String AGVOT_DISCLAIMER = "AgvotDisclaimer";
  public static final String AGVOT_CODE = "AgvotCode";
  public static final String QFR_CODE = "QfrCode";
  public static final String BROADCAST_DATE = "BroadcastDate";
  public static final String BROADCAST_TIME = "BroadcastTime";
  public static final String GENRES = "Genres";
  public static final String OMNITURE = "Omniture";
  public static final String TAGS = "Tags";
  public static final String AD_TARGET = "AdTarget";
  public static final String CHANNEL_AFFILIATE = "ChannelAffiliate";

  /**
   * Season number -1 means the response had no "Number".
   */
  public static class Season extends AbstractCapiItem {

    @SerializedName("Number")
    public int number = -1;

    private Season() {
      super();
    }
  }

  /**
   * Prints only the genre name, so a list of genres reads as plain names.
   */
  public static class Genre extends AbstractCapiItem {
    @Override public String toString() {
      return name;
    }
  }

  public static class RatingWarning implements Serializable {
    /**
     * The field name matches the JSON key "Code" directly, so no annotation is needed.
     */
    public String Code;
  }

  public static class Tag extends AbstractCapiItem {}

  @SerializedName(DESC)
  public final String description;

  @SerializedName(SEASON)
  public final Season season;

  @SerializedName(EPISODE)
  public final int episode;

  @SerializedName(IMAGES)
  public final List<CapiImage> images;

  @SerializedName(MEDIA)
  public final CapiMedia media;

  @SerializedName(OWNER)
  public final CapiOwner owner;

  @SerializedName(CONTENT_PACKAGES)
  public final List<CapiContentPackage> content_packages;

  @SerializedName(AUTHENTICATION)
  public final CapiAuthentication authentication;

  @SerializedName(TYPE)
  public final String type;

  @SerializedName(AGVOT_DISCLAIMER)
  public final String agvotDisclaimer;

  @SerializedName(AGVOT_CODE)
  public final String agvotRating;

  @SerializedName(QFR_CODE)
  public final String qfrRating;

  @SerializedName(RATING_WARNING)
  public final List<RatingWarning> ratingsWarning;

  @SerializedName(BROADCAST_DATE)
  public final String broadcastDate;

  @SerializedName(BROADCAST_TIME)
  public final String broadcastTime;

  @SerializedName(GENRES)
  public final List<Genre> genres;

  @SerializedName(OMNITURE)
  public final String omniture;

  @SerializedName(TAGS)
  public final List<Tag> tags;

  @SerializedName(AD_TARGET)
  public final String adTarget;

  @SerializedName(CHANNEL_AFFILIATE)
  public final CapiChannelAffiliate capiChannelAffiliate;

  /**
   * Gson's entry point. episode is a primitive int, so 0 stands for "no episode". Every other
   * missing key stays null, lists included, so callers must null-check them.
   */
  private CapiContent() {
    description = null;
    season = null;
    episode = 0;
    images = null;
    media = null;
    owner = null;
    content_packages = null;
    authentication = null;
    type = null;
    agvotDisclaimer = null;
    agvotRating = null;
    qfrRating = null;
    ratingsWarning = null;
    broadcastDate = null;
    broadcastTime = null;
    genres = null;
    omniture = null;
    tags = null;
    adTarget = null;
    capiChannelAffiliate = null;
  }

}
