package ca.zenvazo.jasper.telemetry.models

import ca.zenvazo.jasper.player.models.ad.JasperAdBreakContent
import ca.zenvazo.jasper.player.models.ad.JasperAdContent

/**
 * Both contents default to null, so a caller sets only what applies, for example no ad content on
 * a break-level event.
 */
data class JasperAdBreakTelemetryEventProperties(
    override val debugMessage: String,
    val adBreakContent: JasperAdBreakContent? = null,
    val adContent: JasperAdContent? = null
) : JasperTelemetryEventProperties
