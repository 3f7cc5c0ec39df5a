package ca.zenvazo.jasper.viewmodels.player.settings

/**
 * label is shown to the user; value is the rate multiplier.
 */
data class JasperPlaybackSpeed(
    val label: String,
    val value: Float
)
