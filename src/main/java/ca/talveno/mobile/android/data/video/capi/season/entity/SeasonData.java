package ca.talveno.mobile.android.data.video.capi.season.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped season entity; a missing Id or Number leaves the int at 0 and a missing Name leaves
 * null.
 */
public class SeasonData
{
    /**
     * An Id or Number of 0 can't be told apart from a missing one.
     */
    @SerializedName("Id")
    private int mId;
    @SerializedName("Name")
    private String mName;
    @SerializedName("Number")
    private int mNumber;

    public int getId()
    {
        return mId;
    }

    public String getName()
    {
        return mName;
    }

    public int getNumber()
    {
        return mNumber;
    }
}
