package ca.talveno.mobile.android.data.video.capi.tag.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped tag entity; a missing Id leaves the int at 0 and a missing Name leaves null.
 */
public class TagData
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
