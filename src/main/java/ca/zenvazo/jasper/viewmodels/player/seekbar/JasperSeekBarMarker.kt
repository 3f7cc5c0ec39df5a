package ca.zenvazo.jasper.viewmodels.player.seekbar

/**
 * A marker drawn on the seek bar, positioned in milliseconds from media start.
 */
data class JasperSeekBarMarker(
    val timestampInMilliseconds: Long
)
