package ca.talveno.mobile.android.data.scores.mapper;

import ca.talveno.mobile.android.data.common.mapper.Mapper;
import ca.talveno.mobile.android.data.scores.entity.GameScheduleData;
import ca.talveno.mobile.android.data.scores.entity.SportCalendarScheduleData;

import java.util.ArrayList;
import java.util.List;

import calendar.GameSchedule;
import calendar.SportCalendarSchedule;

public class SportCalendarScheduleMapper implements Mapper<SportCalendarScheduleData, SportCalendarSchedule> {

    @Override
    public SportCalendarSchedule mapFrom(SportCalendarScheduleData source) {

        if(source == null)
            return null;

        // Months that fail to map are dropped, so the result keeps only valid months in source
        // order.
        List<GameSchedule> gameSchedules = new ArrayList<>();

        final GameScheduleMapper gameScheduleMapper = new GameScheduleMapper();

        for(GameScheduleData gameScheduleData : source.getMonthlyCalendarData()) {

            final GameSchedule gameSchedule = gameScheduleMapper.mapFrom(gameScheduleData);

            if(gameSchedule != null)
                gameSchedules.add(gameSchedule);
        }

        // Only the monthly schedules are carried over; the id, sport id and season are not mapped.
        return new SportCalendarSchedule.Builder()
                .gameSchedules(gameSchedules)
                .build();
    }
}
