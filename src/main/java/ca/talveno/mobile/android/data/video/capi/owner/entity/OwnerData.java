package ca.talveno.mobile.android.data.video.capi.owner.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped owner entity; a missing Id leaves the int at 0.
 */
public class OwnerData
{
    @SerializedName("Id")
    private int mId;
    @SerializedName("Name")
    private String mName;

    public int getId()
    {
        return mId;
    }

    public String getName()
    {
        return mName;
    }
}
