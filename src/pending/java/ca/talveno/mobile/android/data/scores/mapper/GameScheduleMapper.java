package ca.talveno.mobile.android.data.scores.mapper;

import ca.talveno.mobile.android.data.common.mapper.Mapper;
import ca.talveno.mobile.android.data.scores.entity.GameCalendarDateData;
import ca.talveno.mobile.android.data.scores.entity.GameScheduleData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import calendar.GameCalendarDate;
import calendar.GameSchedule;

public class GameScheduleMapper implements Mapper<GameScheduleData, GameSchedule> {

    @Override
    public GameSchedule mapFrom(GameScheduleData source) {

        if(source == null)
            return null;

        final String yearAndMonthString = source.getYearAndMonthString();

        Date date = null;

        // Only the "yyyy-MM" prefix is needed: "2019-03" parses to the first of March 2019.
        final SimpleDateFormat format = new SimpleDateFormat(GameScheduleData.YEAR_AND_MONTH_FORMAT, Locale.CANADA);

        try {
            date = format.parse(yearAndMonthString);
        } catch (ParseException e) {
            System.err.println("Failed to parse year and month from game schedule entry [source: " + yearAndMonthString + "]");
            e.printStackTrace();
        }

        // An unparseable month drops the whole month, including its dates.
        if(date == null)
            return null;

        final Calendar calendar = Calendar.getInstance();

        calendar.setTime(date);

        List<GameCalendarDate> calendarDates = new ArrayList<>();

        final GameCalendarDateMapper calendarDateMapper = new GameCalendarDateMapper();

        // Throws NullPointerException when "calendarDates" was absent from the JSON.
        for(GameCalendarDateData calendarDateData : source.getCalendarDates()) {

            final GameCalendarDate calendarDate = calendarDateMapper.mapFrom(calendarDateData);

            // Dates that failed to parse are skipped, so the list may hold fewer entries than the
            // source.
            if(calendarDate != null)
                calendarDates.add(calendarDate);
        }

        return new GameSchedule.Builder()
                .yearAndMonth(source.getYearAndMonthString())
                .year(calendar.get(Calendar.YEAR))
                .month(calendar.get(Calendar.MONTH))
                .calendarDates(calendarDates)
                .build();
    }
}
