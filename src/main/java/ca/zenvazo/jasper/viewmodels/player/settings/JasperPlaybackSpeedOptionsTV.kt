package ca.zenvazo.jasper.viewmodels.player.settings

/**
 * Title and option list delivered together for the TV layout.
 */
data class JasperPlaybackSpeedOptionsTV(
    val title: String,
    val options: List<JasperPlaybackSpeed>
)
