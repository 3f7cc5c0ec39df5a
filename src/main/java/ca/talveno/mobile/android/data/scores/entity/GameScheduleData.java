package ca.talveno.mobile.android.data.scores.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameScheduleData {

    public static final String YEAR_AND_MONTH_FORMAT = "yyyy-MM";

    /**
     * Left null when the JSON has no "calendarDates"; GameScheduleMapper iterates it without a
     * null check.
     */
    @SerializedName("calendarDates")
    private List<GameCalendarDateData> mCalendarDates;

    @SerializedName("id")
    private String mYearAndMonthString;

    public final List<GameCalendarDateData> getCalendarDates() {

        return mCalendarDates;
    }

    public final String getYearAndMonthString() {

        return mYearAndMonthString;
    }
}
