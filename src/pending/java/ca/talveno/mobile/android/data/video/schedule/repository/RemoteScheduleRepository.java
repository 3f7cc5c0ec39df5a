package ca.talveno.mobile.android.data.video.schedule.repository;

import ca.talveno.mobile.android.data.api.schedule.ScheduleService;
import ca.talveno.mobile.android.data.video.capi.entity.VideoItemData;
import ca.talveno.mobile.android.data.video.capi.entity.VideosResponseData;
import ca.talveno.mobile.android.data.video.capi.mapper.VideoItemMapper;
import ca.talveno.mobile.android.data.video.schedule.entity.ScheduleData;
import ca.talveno.mobile.android.data.video.schedule.entity.ScheduleResponseData;
import ca.talveno.mobile.android.data.video.schedule.mapper.ScheduleMapper;

import functional.ThrowingFunction;

import io.reactivex.a0_2;

import java.util.ArrayList;
import java.util.List;

import schedule.Schedule;

import schedulerepository.ScheduleRepository;

import schedulerequest.LiveStreams;
import schedulerequest.ScheduleRequest;

import sportcalendar.SportCalendarSchedule;

import sportschedule.SportScheduleRequest;

import videoitem.VideoItem;

/**
 * Pulls live streams and schedules from ScheduleService and maps the responses to domain objects.
 */
public class RemoteScheduleRepository implements ScheduleRepository
{
    private ScheduleService mScheduleService;

    public RemoteScheduleRepository(ScheduleService scheduleService)
    {
        mScheduleService = scheduleService;
    }

    /**
     * Always throws NullPointerException when called, because throw null raises one.
     */
    public a0_2<SportCalendarSchedule> getSportScheduleByLeague(SportScheduleRequest sportScheduleRequest)
    {
        throw null;
    }

    /**
     * Get a list a live stream videos by sending a LiveStreamsRequest
     *
     * @param liveStreamsRequest request class used for setting params for the ScheduleService
     *
     * @return the live stream video items
     */
    @Override
    public a0_2<List<VideoItem>> getLiveStreams(LiveStreams.LiveStreamsRequest liveStreamsRequest)
    {
        // Live streams arrive as a video response, so they go through VideoItemMapper rather than
        // ScheduleMapper.
        return mScheduleService.getLiveStreams(liveStreamsRequest.getParams())
                .v(new ThrowingFunction<VideosResponseData, List<VideoItem>>()
            {
                @Override
                public List<VideoItem> apply(VideosResponseData videosResponseData) throws Exception
                {
                    // A new list and mapper per emission keep each subscription independent.
                    List<VideoItem> videoItems = new ArrayList<VideoItem>();
                    VideoItemMapper videoItemMapper = new VideoItemMapper();

                    // A response without Items makes this loop throw, which reaches subscribers as
                    // a stream error.
                    for (VideoItemData videoItemData : videosResponseData.getItems())
                    {
                        videoItems.add(videoItemMapper.mapFrom(videoItemData));
                    }

                    return videoItems;
                }
            });
    }

    /**
     * Get a list of schedule items by sending a ScheduleRequest
     *
     * @param scheduleQuery request class used for setting params for the ScheduleService
     *
     * @return the schedule items
     */
    @Override
    public a0_2<List<Schedule>> getSchedule(ScheduleRequest.ScheduleQuery scheduleQuery)
    {
        // Mapping runs when the service stream emits, with items kept in response order.
        return mScheduleService.getSchedule(scheduleQuery.getParams()).v(new ThrowingFunction<ScheduleResponseData,
            List<Schedule>>()
        {
            @Override
            public List<Schedule> apply(ScheduleResponseData scheduleResponseData) throws Exception
            {
                List<Schedule> scheduleList = new ArrayList<Schedule>();
                ScheduleMapper scheduleMapper = new ScheduleMapper();

                // A missing Items list throws here, and an entry lacking Images throws inside
                // ScheduleMapper.
                for (ScheduleData scheduleData : scheduleResponseData.getItems())
                {
                    scheduleList.add(scheduleMapper.mapFrom(scheduleData));
                }

                return scheduleList;
            }
        });
    }

}
