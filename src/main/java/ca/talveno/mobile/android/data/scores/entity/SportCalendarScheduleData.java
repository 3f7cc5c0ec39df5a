package ca.talveno.mobile.android.data.scores.entity;

import java.util.List;

/**
 * Filled field by field by SportCalendarScheduleDataJsonDeserializer rather than by reflection.
 */
public class SportCalendarScheduleData {

    private String mId;
    private int mSportId;
    private int mSeason;
    private List<GameScheduleData> mMonthlyCalendarData;

    public final String getId() {

        return mId;
    }

    /**
     * Never null when built by the deserializer, which SportCalendarScheduleMapper relies on when
     * iterating it.
     */
    public final List<GameScheduleData> getMonthlyCalendarData() {

        return mMonthlyCalendarData;
    }

    public final int getSeason() {

        return mSeason;
    }

    public final int getSportId() {

        return mSportId;
    }

    public final void setId(String id) {

        mId = id;
    }

    public final void setMonthlyCalendarData(List<GameScheduleData> monthlyCalendarData) {

        mMonthlyCalendarData = monthlyCalendarData;
    }

    public final void setSeason(int season) {

        mSeason = season;
    }

    public final void setSportId(int sportId) {

        mSportId = sportId;
    }
}
