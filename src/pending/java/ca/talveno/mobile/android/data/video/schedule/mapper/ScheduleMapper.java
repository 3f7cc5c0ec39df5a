package ca.talveno.mobile.android.data.video.schedule.mapper;

import ca.talveno.mobile.android.data.common.mapper.Mapper;
import ca.talveno.mobile.android.data.video.capi.media.image.entity.ImageData;
import ca.talveno.mobile.android.data.video.capi.media.image.mapper.ImageMapper;
import ca.talveno.mobile.android.data.video.schedule.entity.ScheduleData;

import java.util.ArrayList;
import java.util.List;

import image.Image;

import schedule.Schedule;

/**
 * Converts ScheduleData into a domain Schedule, mapping nested images and taking the derived
 * title.
 */
public class ScheduleMapper implements Mapper<ScheduleData, Schedule>
{
    @Override
    public Schedule mapFrom(ScheduleData data)
    {
        // A null entity maps to null before its images are touched.
        if(data == null)
        {
            return null;
        }

        List<Image> images = new ArrayList<>();
        ImageMapper imageMapper = new ImageMapper();

        // Throws NullPointerException when the entry has no Images list.
        for(ImageData imageData : data.getImages())
        {
            images.add(imageMapper.mapFrom(imageData));
        }

        return new Schedule.ScheduleBuilder().name(data.getName())
            .desc(data.getDesc())
            .title(data.getTitle())
            .gameId(data.getGameId())
            .startTime(data.getStartTime())
            .endTime(data.getEndTime())
            .blackedOut(data.isBlackedOut())
            .qualifiers(data.getQualifiers())
            .images(images)
            .build();
    }
}
