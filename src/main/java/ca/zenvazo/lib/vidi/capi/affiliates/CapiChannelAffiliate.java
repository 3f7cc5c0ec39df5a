package ca.zenvazo.lib.vidi.capi.affiliates;

import ca.zenvazo.lib.vidi.capi.AbstractCapiItem;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A channel affiliate item. The string constants double as JSON keys and as names callers can
 * reference.
 */
public class CapiChannelAffiliate extends AbstractCapiItem {

  /**
   * Source retention means the compiler drops this annotation, so it has no runtime effect.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Include {

  }

  public static final String CODE = "Code";
  public static final String CHANNEL = "Channel";
  public static final String TIME_ZONE_NAME = "TimeZoneName";
  public static final String TIME_ZONE_OFFSET = "TimeZoneOffset";
  public static final String CONTENT = "Content";
  public static final String COMSCORE_ID = "ComScoreId";

  @SerializedName(CODE)
  public final String code;

  @SerializedName(CHANNEL)
  public final String channel;

  @SerializedName(TIME_ZONE_NAME)
  public final String timeZoneName;

  @SerializedName(TIME_ZONE_OFFSET)
  public final String timeZoneOffset;

  @SerializedName(CONTENT)
  public final Content content;

  @SerializedName(COMSCORE_ID)
  public final Integer comscoreId;

  /**
   * Gson builds instances through this private constructor. Keys missing from the response stay
   * null. comscoreId is an Integer so that an absent value stays null rather than 0.
   */
  private CapiChannelAffiliate() {
    code = null;
    channel = null;
    timeZoneName = null;
    timeZoneOffset = null;
    content = null;
    comscoreId = null;
  }

  /**
   * Ends with super.toString(), so id and name appear twice in the output.
   */
  @Override
  public String toString() {
    return "CapiChannelAffiliate{" +
        "id='" + id + '\'' +
        ", name='" +name + '\'' +
        ", code='" + code + '\'' +
        ", channel='" + channel + '\'' +
        ", timeZoneName='" + timeZoneName + '\'' +
        ", timeZoneOffset='" + timeZoneOffset + '\'' +
        '}' + super.toString();
  }

  public static class Content {
    @SerializedName("Id")
    public final String id;
    private Content() {
      id = null;
    }

    @Override public String toString() {
      return "Content{" +
          "id='" + id + '\'' +
          '}';
    }
  }
}
