package ca.talveno.mobile.android.data.video.capi.media.image.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped image entity; a missing Width or Height leaves the int at 0 and a missing Url
 * leaves null.
 */
public class ImageData
{
    /**
     * SerializedName binds the capitalised JSON keys, so these fields can be renamed without
     * changing how they parse.
     */
    @SerializedName("Url")
    private String mUrl;
    @SerializedName("Width")
    private int mWidth;
    /**
     * A Width or Height of 0 can't be told apart from a missing one.
     */
    @SerializedName("Height")
    private int mHeight;

    public String getUrl()
    {
        return mUrl;
    }

    public int getWidth()
    {
        return mWidth;
    }

    public int getHeight()
    {
        return mHeight;
    }
}
