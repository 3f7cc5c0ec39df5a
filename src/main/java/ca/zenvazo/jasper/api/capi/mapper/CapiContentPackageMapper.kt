package ca.zenvazo.jasper.api.capi.mapper

import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.capi.models.CapiContentPackage
import ca.zenvazo.jasper.api.model.JasperContentPackage

/**
 * Maps a content package, delegating constraints, breaks and nothing else to other mappers.
 */
object CapiContentPackageMapper : Mapper<CapiContentPackage, JasperContentPackage>() {

    /**
     * Durations in seconds are stored under names without the unit, so contentDuration and
     * upNextOffset are in seconds.
     */
    override fun mapNotNull(model: CapiContentPackage) =
        JasperContentPackage(
            id = model.id,
            name = model.name,
            description = model.description,
            durationInSeconds = model.durationInSeconds,
            constraints = CapiConstraintsMapper.map(model.constraints),
            language = model.language,
            manifestHost = model.manifestHost,
            upNextOffsetInSeconds = model.upNextOffsetInSeconds,
            breaks = CapiBreakMapper.mapAll(model.breaks),
            scheduleStartDateTime = model.scheduleStartDateTime,
            scheduleEndDateTime = model.scheduleEndDateTime
        )
}
