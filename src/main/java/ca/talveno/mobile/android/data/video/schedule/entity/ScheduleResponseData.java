package ca.talveno.mobile.android.data.video.schedule.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response wrapper holding the list of schedule items and their type.
 */
public class ScheduleResponseData
{
    /**
     * The schedule items of the response
     */
    @SerializedName("Items")
    private List<ScheduleData> mItems;

    /**
     * The type of the items in the response
     */
    @SerializedName("ItemsType")
    private String mItemsType;

    /**
     * Null when the response has no Items key; RemoteScheduleRepository iterates this without a
     * check.
     */
    public List<ScheduleData> getItems()
    {
        return mItems;
    }

    public String getItemsType()
    {
        return mItemsType;
    }

    public void setItems(List<ScheduleData> itemsData)
    {
        mItems = itemsData;
    }

    public void setItemsType(String type)
    {
        mItemsType = type;
    }
}
