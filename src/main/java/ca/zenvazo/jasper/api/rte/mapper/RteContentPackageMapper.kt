package ca.zenvazo.jasper.api.rte.mapper

import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.model.JasperContentPackage
import ca.zenvazo.jasper.api.rte.model.RteContentPackage

/**
 * Mapper for mapping [RteContentPackage] to [JasperContentPackage].
 */
internal object RteContentPackageMapper : Mapper<RteContentPackage, JasperContentPackage>() {
    /**
     * Numeric strings that fail to parse become null rather than failing the mapping, and a
     * missing language becomes an empty string.
     */
    override fun mapNotNull(model: RteContentPackage): JasperContentPackage =
            JasperContentPackage(
                    id = model.id,
                    durationInSeconds = model.durationInSeconds?.toFloatOrNull(),
                    language = model.language.orEmpty(),
                    upNextOffsetInSeconds = model.upNextOffsetInSeconds?.toIntOrNull(),
                    breaks = RteBreakMapper.mapAll(model.breaks),
                    scheduleStartDateTime = model.scheduleStartTime,
                    scheduleEndDateTime = model.scheduleEndTime
            )
}
