package ca.talveno.mobile.android.data.api.schedule;

import ca.talveno.mobile.android.data.scores.entity.SportCalendarScheduleData;
import ca.talveno.mobile.android.data.video.capi.entity.VideosResponseData;
import ca.talveno.mobile.android.data.video.schedule.entity.ScheduleResponseData;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Microservice class for interfacing with the platform
 * API and retrieving schedule data.
 */
public interface ScheduleService {

    /**
     * Each call takes a complete URL, so the base path lives with the caller.
     */
    @GET
    Single<ScheduleResponseData> getSchedule(@Url String url);

    /**
     * Live streams are parsed into the same response model as video collections.
     */
    @GET
    Single<VideosResponseData> getLiveStreams(@Url String url);

    /**
     * The endpoint is passed whole and its response holds calendar schedule data.
     */
    @GET
    Single<SportCalendarScheduleData> getSportScheduleByLeague(@Url String endpoint);

}
