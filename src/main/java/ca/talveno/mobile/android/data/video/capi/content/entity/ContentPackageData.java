package ca.talveno.mobile.android.data.video.capi.content.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A ContentPackageData object returned from CAPI. This entity will be serialized and is an internal class
 * mapped to the repository layer
 */
public class ContentPackageData {

    /**
     * Gson leaves this at 0.0 when "Duration" is missing, so a zero duration and an absent one
     * look the same.
     */
    @SerializedName("Duration")
    private double mDuration;
    /**
     * An absent "Id" reads as 0, not null, since the field is a primitive int.
     */
    @SerializedName("Id")
    private int mId;
    /**
     * Kept as the raw string from the response; no date parsing happens here, so format errors
     * reach whoever parses it.
     */
    @SerializedName("ScheduleEndDateTime")
    private String mScheduleEndDateTime;
    @SerializedName("ScheduleStartDateTime")
    private String mScheduleStartDateTime;

    public double getDuration() {
        return mDuration;
    }

    public int getId() {
        return mId;
    }

    public String getScheduleEndDateTime() {
        return mScheduleEndDateTime;
    }

    public String getScheduleStartDateTime() {
        return mScheduleStartDateTime;
    }
}
