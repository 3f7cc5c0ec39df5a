package ca.zenvazo.jasper.api.capi.models.blackout

import ca.zenvazo.jasper.utils.JasperInstantSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both bounds may be missing on the wire; a null bound leaves that side of the range open in this
 * model, and a missing key decodes to null.
 */
@Serializable
public data class CapiBlackoutTimeRange(
    @SerialName("StartTime")
    @Serializable(with = JasperInstantSerializer::class)
    val startTime: Instant? = null,
    @SerialName("EndTime")
    @Serializable(with = JasperInstantSerializer::class)
    val endTime: Instant? = null,
) {
    companion object {
        fun from(startTime: Instant?, endTime: Instant?): CapiBlackoutTimeRange? {
            // Returns null rather than an empty range, so callers can tell "no blackout window"
            // from a range with one open side.
            if (startTime == null && endTime == null) return null

            return CapiBlackoutTimeRange(
                startTime = startTime,
                endTime = endTime,
            )
        }
    }
}
