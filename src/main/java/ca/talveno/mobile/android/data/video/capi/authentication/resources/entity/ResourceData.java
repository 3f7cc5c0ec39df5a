package ca.talveno.mobile.android.data.video.capi.authentication.resources.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A ResourceData object returned from CAPI. This entity will be serialized and is an internal class
 * mapped to the repository layer
 */
public class ResourceData {

    /**
     * Gson fills this from the "ResourceCode" key by reflection; it stays null when the key is
     * absent or null.
     */
    @SerializedName("ResourceCode")
    private String mResourceCode;

    public String getResourceCode() {
        return mResourceCode;
    }
}
