package ca.talveno.mobile.android.data.video.capi.mapper;

import ca.talveno.mobile.android.data.common.mapper.Mapper;

import content.ContentPackage;

import videoitem.VideoItem;

import schedule.Schedule;

/**
 * A VideoScheduleMapper which implements Mapper. The map from method will map the data layer (entities)
 * to the repository layer (domain)
 */
public class VideoScheduleMapper implements Mapper<VideoItem, Schedule> {

    /**
     * Builds a schedule entry from an already mapped VideoItem, not from raw response data.
     */
    @Override
    public Schedule mapFrom(VideoItem entity) {
        if (entity == null) {
            return null;
        }
        ContentPackage contentPackage = null;

        // Only the first content package supplies the schedule window; any later packages are
        // ignored.
        if (entity.getContentPackages() != null && !entity.getContentPackages().isEmpty()){
            // This element can be null, since ContentPackageMapper maps null entries to null; the
            // checks below then leave both times null.
            contentPackage = entity.getContentPackages().get(0);
        }
        String scheduleStartDateTime = null;
        String scheduleEndDateTime = null;

        if (contentPackage != null) {
            scheduleStartDateTime = contentPackage.getScheduleStartDateTime();
        }
        if (contentPackage != null) {
            scheduleEndDateTime = contentPackage.getScheduleEndDateTime();
        }

        // Name fills both title and name; start and end stay null when there is no usable package.
        return new Schedule.ScheduleBuilder()
                .title(entity.getName())
                .name(entity.getName())
                .description(entity.getDesc())
                .id(entity.getId())
                .gameId(entity.getGameId())
                .startDateTime(scheduleStartDateTime)
                .endDateTime(scheduleEndDateTime)
                .build();
    }
}
