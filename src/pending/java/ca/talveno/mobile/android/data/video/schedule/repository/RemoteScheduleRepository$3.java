package ca.talveno.mobile.android.data.video.schedule.repository;

import ca.talveno.mobile.android.data.scores.entity.SportCalendarScheduleData;
import ca.talveno.mobile.android.data.scores.mapper.SportCalendarScheduleMapper;

import functional.ThrowingFunction;

import sportcalendar.SportCalendarSchedule;

/**
 * Maps a SportCalendarScheduleData response to a SportCalendarSchedule via
 * SportCalendarScheduleMapper.
 */
class RemoteScheduleRepository$3 implements ThrowingFunction<SportCalendarScheduleData, SportCalendarSchedule> {
    /**
     * Holds the enclosing repository but apply never reads it.
     */
    final RemoteScheduleRepository this$0;

    RemoteScheduleRepository$3(RemoteScheduleRepository remoteScheduleRepository) {
        this.this$0 = remoteScheduleRepository;
    }

    @Override
    public SportCalendarSchedule apply(SportCalendarScheduleData sportCalendarScheduleData) throws Exception {
        // A new mapper is built on every call, so no state carries over between emissions.
        return new SportCalendarScheduleMapper().mapFrom(sportCalendarScheduleData);
    }
}
