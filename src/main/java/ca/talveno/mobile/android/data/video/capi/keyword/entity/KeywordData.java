package ca.talveno.mobile.android.data.video.capi.keyword.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A KeywordData object returned from CAPI. This entity will be serialized and is an internal class
 * mapped to the repository layer
 */
public class KeywordData {

    /**
     * Like the other ints, the count is 0 when the key is absent.
     */
    @SerializedName("Count")
    private int mCount;
    @SerializedName("Id")
    private int mId;
    @SerializedName("Name")
    private String mName;

    public int getCount() {
        return mCount;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
