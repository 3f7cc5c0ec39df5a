package ca.zenvazo.jasper.api.capi.mapper

import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.capi.models.CapiChannelAffiliateSchedule
import ca.zenvazo.jasper.api.model.JasperChannelAffiliateSchedule

internal object CapiChannelAffiliateScheduleMapper : Mapper<CapiChannelAffiliateSchedule, JasperChannelAffiliateSchedule>() {

    /**
     * Missing list fields become empty lists so callers never receive null for them; scalar fields
     * pass through unchanged.
     */
    override fun mapNotNull(model: CapiChannelAffiliateSchedule) = JasperChannelAffiliateSchedule(
        shortDescription = model.shortDescription,
        directors = model.directors ?: emptyList(),
        duration = model.duration,
        endTime = model.endTime,
        entityType = model.entityType,
        episodeNumber = model.episodeNumber,
        gameId = model.gameId,
        genres = model.genres ?: emptyList(),
        images = CapiImageMapper.mapAll(model.images),
        isBlackedOut = model.isBlackedOut,
        longDescription = model.longDescription,
        name = model.name,
        qualifiers = model.qualifiers ?: emptyList(),
        ratings = CapiRatingWarningMapper.mapAll(model.ratings),
        releaseYear = model.releaseYear,
        seasonNumber = model.seasonNumber,
        startTime = model.startTime,
        subType = model.subType,
        title = model.title,
        topCast = model.topCast ?: emptyList()
    )
}
