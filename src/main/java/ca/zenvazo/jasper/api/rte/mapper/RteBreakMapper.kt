package ca.zenvazo.jasper.api.rte.mapper

import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.model.JasperBreak
import ca.zenvazo.jasper.api.rte.model.RteBreak

/**
 * Mapper for mapping [RteBreak] to [JasperBreak].
 */
internal object RteBreakMapper : Mapper<RteBreak, JasperBreak>() {
    override fun mapNotNull(model: RteBreak): JasperBreak {
        val startTimeLong = model.startTime?.toLongOrNull()
        val endTimeLong = model.endTime?.toLongOrNull()
        val breakType = JasperBreak.Type.fromCapiTypeValue(model.type)

        // All three fields must parse, so a non-numeric or missing time or an unknown type makes
        // the whole break inactive.
        return if (breakType != null && startTimeLong != null && endTimeLong != null) {
            JasperBreak(breakType, startTimeLong, endTimeLong)
        } else {
            // Inactive break item should be filtered out later
            JasperBreak.inactive
        }
    }

    /**
     * Inactive breaks are removed here, so callers never see the inactive placeholder from
     * mapNotNull.
     */
    override fun mapAll(inModelList: List<RteBreak>?): List<JasperBreak> {
        // Filter out inactive variant and return the rest
        return super.mapAll(inModelList).filter { it != JasperBreak.inactive }
    }
}
