package ca.talveno.mobile.android.data.scores.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A single day in a month's calendar and how many games fall on it.
 */
public class GameCalendarDateData {

    /**
     * Must match the "date" value: "2019-03-05" parses, while a day-first value like "05-03-2019"
     * fails.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    @SerializedName("date")
    private String mDateString;

    @SerializedName("nbOfGames")
    private int mNumberOfGames;

    public String getDateString() {

        return mDateString;
    }

    public int getNumberOfGames() {

        return mNumberOfGames;
    }
}
