package ca.talveno.mobile.android.data.video.schedule.entity;

import ca.talveno.mobile.android.data.video.capi.media.image.entity.ImageData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped schedule entry; the list fields stay null when their JSON keys are absent, and
 * getTitle derives a display title rather than returning the raw field.
 */
public class ScheduleData
{
    @SerializedName("Desc")
    private String mDesc;
    @SerializedName("EndTime")
    private String mEndTime;
    @SerializedName("GameId")
    private String mGameId;
    @SerializedName("Images")
    private List<ImageData> mImages = null;
    @SerializedName("IsBlackedOut")
    private boolean mIsBlackedOut;
    @SerializedName("Name")
    private String mName;
    @SerializedName("Qualifiers")
    private List<String> mQualifiers = null;
    @SerializedName("StartTime")
    private String mStartTime;
    @SerializedName("Title")
    private String mTitle;

    public String getDesc()
    {
        return mDesc;
    }

    public String getEndTime()
    {
        return mEndTime;
    }

    public String getGameId()
    {
        return mGameId;
    }

    public List<ImageData> getImages()
    {
        return mImages;
    }

    public String getName()
    {
        return mName;
    }

    public List<String> getQualifiers()
    {
        return mQualifiers;
    }

    public String getStartTime()
    {
        return mStartTime;
    }

    // Prefix the title with the name unless both are the same
    public String getTitle()
    {
        // When either part is null the raw title is returned unchanged, which may itself be null.
        if(mName != null && mTitle != null)
        {
            // The comparison ignores case, so a name "Raptors" and a title "RAPTORS" give just
            // "RAPTORS", while name "Raptors" and title "Game 1" give "Raptors: Game 1".
            if(!mName.equalsIgnoreCase(mTitle))
            {
                return mName + ": " + mTitle;
            }
        }

        return mTitle;
    }

    public boolean isBlackedOut()
    {
        return mIsBlackedOut;
    }

    public void setBlackedOut(boolean blackedOut)
    {
        mIsBlackedOut = blackedOut;
    }

    public void setDesc(String desc)
    {
        mDesc = desc;
    }

    public void setEndTime(String endTime)
    {
        mEndTime = endTime;
    }

    public void setGameId(String gameId)
    {
        mGameId = gameId;
    }

    public void setImages(List<ImageData> images)
    {
        mImages = images;
    }

    public void setName(String name)
    {
        mName = name;
    }

    public void setQualifiers(List<String> qualifiers)
    {
        mQualifiers = qualifiers;
    }

    public void setStartTime(String startTime)
    {
        mStartTime = startTime;
    }

    public void setTitle(String title)
    {
        mTitle = title;
    }
}
