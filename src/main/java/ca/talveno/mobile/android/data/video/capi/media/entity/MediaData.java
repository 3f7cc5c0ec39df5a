package ca.talveno.mobile.android.data.video.capi.media.entity;

import ca.talveno.mobile.android.data.video.capi.media.image.entity.ImageData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped media entity; each field is filled from the JSON key named in its SerializedName,
 * and a key absent from the payload leaves the field at its Java default.
 */
public class MediaData
{

    @SerializedName("DFPName")
    private String mDfpName;
    @SerializedName("Id")
    private int mId;
    @SerializedName("Images")
    private List<ImageData> mImages = null;
    @SerializedName("InfoUrl")
    private Object mInfoUrl;
    @SerializedName("Name")
    private String mName;
    @SerializedName("Type")
    private String mType;

    public String getDfpName()
    {
        return mDfpName;
    }

    public int getId()
    {
        return mId;
    }

    public List<ImageData> getImages()
    {
        return mImages;
    }

    public Object getInfoUrl()
    {
        return mInfoUrl;
    }

    public String getName()
    {
        return mName;
    }

    public String getType()
    {
        return mType;
    }

    public void setDfpName(String name)
    {
        mDfpName = name;
    }
}
