package ca.zenvazo.jasper.api.capi.mapper

import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.capi.models.CapiBreak
import ca.zenvazo.jasper.api.model.JasperBreak

object CapiBreakMapper : Mapper<CapiBreak, JasperBreak>() {

    /**
     * Builds a break only when type, start and end are all known, and otherwise returns the shared
     * inactive marker.
     */
    override fun mapNotNull(model: CapiBreak): JasperBreak {
        val start = model.breakTimes?.start
        val end = model.breakTimes?.end
        // A break type string that fromCapiTypeValue does not recognise yields null, and the break
        // becomes inactive.
        val breakType = JasperBreak.Type.fromCapiTypeValue(model.breakType)
        return if (breakType != null && start != null && end != null) {
            JasperBreak(
                type = breakType,
                start = start,
                end = end
            )
        } else {
            JasperBreak.inactive
        }
    }

    /**
     * Drops every inactive marker, so the resulting list holds only complete breaks and may be
     * empty.
     */
    override fun mapAll(inModelList: List<CapiBreak>?) = super.mapAll(inModelList).filter { it != JasperBreak.inactive }
}
