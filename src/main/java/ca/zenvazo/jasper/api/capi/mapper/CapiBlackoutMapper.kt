package ca.zenvazo.jasper.api.capi.mapper

import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.capi.models.blackout.CapiBlackout
import ca.zenvazo.jasper.api.capi.models.blackout.CapiBlackoutTimeRange
import ca.zenvazo.jasper.player.models.JasperBlackout
import ca.zenvazo.jasper.player.models.JasperBlackoutTimeRange

/**
 * Turns blackout data into either NotSet or an Active blackout carrying the image and past ranges.
 */
object CapiBlackoutMapper : Mapper<CapiBlackout, JasperBlackout>() {

    /**
     * An allowed blackout maps to NotSet, so imageUrl and pastBlackouts are ignored whenever
     * allowed is true.
     */
    override fun mapNotNull(model: CapiBlackout) =
        if (model.allowed) {
            JasperBlackout.NotSet
        } else {
            JasperBlackout.Active(
                imageUrl = model.imageUrl,
                pastBlackouts = model.pastBlackouts.map { it.toTimeRange() }
            )
        }

    private fun CapiBlackoutTimeRange.toTimeRange() =
        JasperBlackoutTimeRange(startTime = startTime, endTime = endTime)
}
