package ca.zenvazo.jasper.player.userinteraction

import ca.zenvazo.jasper.api.model.JasperBreak
import ca.zenvazo.jasper.player.models.JasperClosedCaptionsPosition
import ca.zenvazo.jasper.utils.toTimestampLabel
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Builds the start and end timestamp labels for a break, treating both start and end as counts of
 * seconds.
 */
internal fun JasperBreak.toTimestampMap(): Map<String, String> =
    mapOf(
        UserInteractionContextKeys.START_TIMESTAMP to
            this.start.toDuration(DurationUnit.SECONDS).toTimestampLabel(),
        UserInteractionContextKeys.END_TIMESTAMP to
            this.end.toDuration(DurationUnit.SECONDS).toTimestampLabel(),
    )

/**
 * Returns an empty map when no coordinates are set, so callers never receive position keys with
 * made-up values.
 */
internal fun JasperClosedCaptionsPosition.toPositionMap(): Map<String, String> {
    return coordinates?.let { coordinates ->
        mapOf(
            UserInteractionContextKeys.POSITION_LEFT to getCoordinateValueToString(coordinates.left),
            UserInteractionContextKeys.POSITION_RIGHT to getCoordinateValueToString(coordinates.right),
            UserInteractionContextKeys.POSITION_TOP to getCoordinateValueToString(coordinates.top),
            UserInteractionContextKeys.POSITION_BOTTOM to getCoordinateValueToString(coordinates.bottom),
        )
    } ?: emptyMap()
}

/**
 * A missing single side is reported as "0" rather than dropped, so all four position keys are
 * always present together.
 */
private fun getCoordinateValueToString(coordinateValue: Float?) = coordinateValue?.toString() ?: "0"
