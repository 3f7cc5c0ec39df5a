package ca.talveno.mobile.android.data.video.capi.content.mapper;

import ca.talveno.mobile.android.data.common.mapper.Mapper;
import ca.talveno.mobile.android.data.video.capi.content.entity.ContentPackageData;

import content.ContentPackage;

/**
 * A ContentPackageMapper which implements Mapper
 */
public class ContentPackageMapper implements Mapper<ContentPackageData, ContentPackage> {

    /**
     * Copies the four fields as they are; the schedule strings pass through unparsed and may be
     * null.
     */
    @Override
    public ContentPackage mapFrom(ContentPackageData entity) {
        // A null entity maps to null rather than an empty package, so callers building lists may
        // receive null elements.
        if (entity == null) {
            return null;
        }

        return new ContentPackage.ContentPackageBuilder()
                .id(entity.getId())
                .duration(entity.getDuration())
                .scheduleStartDateTime(entity.getScheduleStartDateTime())
                .scheduleEndDateTime(entity.getScheduleEndDateTime())
                .build();
    }
}
