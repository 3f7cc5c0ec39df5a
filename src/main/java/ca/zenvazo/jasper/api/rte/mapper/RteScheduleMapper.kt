package ca.zenvazo.jasper.api.rte.mapper

import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.model.JasperChannelAffiliateSchedule
import ca.zenvazo.jasper.api.rte.model.RteSchedule

/**
 * Mapper for mapping [RteSchedule] to [JasperChannelAffiliateSchedule].
 */
internal object RteScheduleMapper : Mapper<RteSchedule, JasperChannelAffiliateSchedule>() {
    /**
     * Lists are mapped through mapAll; missing genres become an empty list rather than null.
     */
    override fun mapNotNull(model: RteSchedule): JasperChannelAffiliateSchedule =
            JasperChannelAffiliateSchedule(
                    shortDescription = model.description,
                    name = model.name,
                    title = model.title,
                    episodeNumber = model.episodeNumber,
                    seasonNumber = model.seasonNumber,
                    longDescription = model.longDescription,
                    startTime = model.startTime,
                    endTime = model.endTime,
                    images = RteImageMapper.mapAll(model.images),
                    ratings = RteRatingWarningMapper.mapAll(model.ratings),
                    genres = model.genres ?: emptyList()
            )
}
