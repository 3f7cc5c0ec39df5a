package ca.zenvazo.lib.vidi.capi.affiliates;

import ca.zenvazo.lib.vidi.capi.AbstractCapiItem;
import ca.zenvazo.lib.vidi.capi.common.CapiImage;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * One schedule entry for an affiliate channel. Fields not listed in the constructor are set to
 * null where they are declared.
 */
public class CapiChannelAffiliateSchedule extends AbstractCapiItem {

  /**
   * Value to pass when schedule details are wanted.
   */
  public static final String INCLUDE_DETAILS = "details";

  public static class Rating {

    @SerializedName("Code")
    public final String code = null;

    @SerializedName("Body")
    public final String body = null;

    @Override
    public String toString() {
      return "Rating{" +
          "code='" + code + '\'' +
          ", body='" + body + '\'' +
          '}';
    }
  }

  /**
   * Set to null where declared rather than in the constructor; Gson still overwrites it by
   * reflection.
   */
  @SerializedName("Title")
  public final String title = null;

  @SerializedName("Desc")
  public final String description = null;

  @SerializedName("StartTime")
  public final String startTime = null;

  @SerializedName("EndTime")
  public final String endTime = null;

  @SerializedName("IsBlackedOut")
  public final boolean isBlackedOut;

  @SerializedName("Images")
  public final CapiImage[] images;

  @SerializedName("Duration")
  public final int duration;

  @SerializedName("SeasonNo")
  public final Integer seasonNumber;

  @SerializedName("EpisodeNumber")
  public final String episodeNumber;

  @SerializedName("Qualifiers")
  public final String[] qualifiers;

  @SerializedName("Ratings")
  public final Rating[] ratings;

  @SerializedName("ReleaseYear")
  public final String releaseYear;

  @SerializedName("EntityType")
  public final String entityType;

  @SerializedName("SubType")
  public final String subType;

  @SerializedName("Genres")
  public final String[] genres;

  @SerializedName("LongDescription")
  public final String longDescription;

  @SerializedName("TopCast")
  public final String[] topCast;

  @SerializedName("Directors")
  public final String[] directors;

  /**
   * Defaults for keys missing from the response: false for the blackout flag, 0 for duration, and
   * null for everything else. seasonNumber is an Integer so that "no season" stays distinguishable
   * from 0.
   */
  private CapiChannelAffiliateSchedule() {
    isBlackedOut = false;
    images = null;
    duration = 0;
    seasonNumber = null;
    episodeNumber = null;
    qualifiers = null;
    ratings = null;
    releaseYear = null;
    entityType = null;
    subType = null;
    genres = null;
    longDescription = null;
    topCast = null;
    directors = null;
  }

  @Override public String toString() {
    return "CapiChannelAffiliateSchedule{" +
        "title='" + title + '\'' +
        ", description='" + description + '\'' +
        ", startTime='" + startTime + '\'' +
        ", endTime='" + endTime + '\'' +
        ", isBlackedOut=" + isBlackedOut +
        ", images=" + Arrays.toString(images) +
        ", duration=" + duration +
        ", seasonNumber=" + seasonNumber +
        ", episodeNumber='" + episodeNumber + '\'' +
        ", qualifiers=" + Arrays.toString(qualifiers) +
        ", ratings=" + Arrays.toString(ratings) +
        ", releaseYear='" + releaseYear + '\'' +
        ", entityType='" + entityType + '\'' +
        ", subType='" + subType + '\'' +
        ", genres=" + Arrays.toString(genres) +
        ", longDescription='" + longDescription + '\'' +
        ", topCast=" + Arrays.toString(topCast) +
        ", directors=" + Arrays.toString(directors) +
        '}' + super.toString();
  }
}
