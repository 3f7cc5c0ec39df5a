package ca.talveno.mobile.android.data.video.capi.entity;

import ca.talveno.mobile.android.data.video.capi.keyword.entity.KeywordData;
import ca.talveno.mobile.android.data.video.capi.media.image.entity.ImageData;
import ca.talveno.mobile.android.data.video.capi.tag.entity.TagData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A VideosResponseData object returned from CAPI. This entity will be serialized and is an internal class
 * mapped to the repository layer
 */
public class VideosResponseData {

    @SerializedName("Desc")
    private Object mDesc;
    @SerializedName("Id")
    private int mId;
    @SerializedName("Images")
    private List<ImageData> mImages;
    /**
     * A missing "IsAutoGen" reads as false.
     */
    @SerializedName("IsAutoGen")
    private boolean mIsAutoGen;
    /**
     * Null when "Items" is absent; callers must check before iterating.
     */
    @SerializedName("Items")
    private List<VideoItemData> mItems;
    @SerializedName("ItemsType")
    private String mItemsType;
    @SerializedName("Keywords")
    private List<KeywordData> mKeywords;
    @SerializedName("Name")
    private String mName;
    @SerializedName("Tags")
    private List<TagData> mTags;

    /**
     * The getter drops the "Is" prefix of the field name.
     */
    public boolean getAutoGen() {
        return mIsAutoGen;
    }

    public Object getDesc() {
        return mDesc;
    }

    public int getId() {
        return mId;
    }

    public List<ImageData> getImages() {
        return mImages;
    }

    public List<VideoItemData> getItems() {
        return mItems;
    }

    public String getItemsType() {
        return mItemsType;
    }

    public List<KeywordData> getKeywords() {
        return mKeywords;
    }

    public String getName() {
        return mName;
    }

    public List<TagData> getTags() {
        return mTags;
    }
}
