package ca.talveno.mobile.android.data.video.capi.authentication.entity;

import ca.talveno.mobile.android.data.video.capi.authentication.resources.entity.ResourceData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuthenticationData {

    /**
     * Gson keys here are capitalized, unlike the other entities; a missing "Required" reads as
     * false.
     */
    @SerializedName("Required")
    private boolean mRequired;

    @SerializedName("Resources")
    private List<ResourceData> mResources;

    public boolean getRequired() {

        return mRequired;
    }

    public List<ResourceData> getResources() {

        return mResources;
    }
}
