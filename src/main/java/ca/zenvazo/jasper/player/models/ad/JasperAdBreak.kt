package ca.zenvazo.jasper.player.models.ad

/**
 * An ad break of the timeline, at its position in the window.
 */
data class JasperAdBreak(val timestampInMilliseconds: Long, val type: JasperAdBreakType)
