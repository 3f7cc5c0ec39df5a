package ca.talveno.mobile.android.data.scores.mapper;

import ca.talveno.mobile.android.data.common.mapper.Mapper;
import ca.talveno.mobile.android.data.scores.entity.GameCalendarDateData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import calendar.GameCalendarDate;

public class GameCalendarDateMapper implements Mapper<GameCalendarDateData, GameCalendarDate> {

    @Override
    public GameCalendarDate mapFrom(GameCalendarDateData source) {

        if(source == null)
            return null;

        final String dateString = source.getDateString();

        Date date = null;

        // A new format is made on each call because SimpleDateFormat is not thread-safe to share.
        final SimpleDateFormat format = new SimpleDateFormat(GameCalendarDateData.DATE_FORMAT, Locale.CANADA);

        try {
            date = format.parse(dateString);
        } catch (ParseException e) {
            System.err.println("Failed to parse calendar date [source: " + dateString + "]");
            e.printStackTrace();
        }

        // An unparseable date is logged and mapped to null, which GameScheduleMapper then drops.
        if(date == null)
            return null;

        // Uses the default time zone, the same one the parse used, so "2019-03-05" gives day 5.
        final Calendar calendar = Calendar.getInstance();

        calendar.setTime(date);

        return new GameCalendarDate.Builder()
                .day(calendar.get(Calendar.DATE))
                .numberOfGames(source.getNumberOfGames())
                .build();
    }
}
