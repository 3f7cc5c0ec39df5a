package ca.talveno.mobile.android.data.analytics.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Data layer representation of the domain model
 * AnalyticsInfoEntity.
 */
public class AnalyticsInfoData {

    /**
     * The JSON field "tag" is bound to this member during Gson parsing.
     */
    @SerializedName("tag")
    private String mTag;

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }
}
