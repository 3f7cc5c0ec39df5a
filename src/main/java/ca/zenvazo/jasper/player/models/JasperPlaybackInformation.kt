package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.player.JasperPlaybackPerformanceRestrictions

/**
 * Start position is given in seconds as a Double, so fractional offsets are allowed; streaming
 * control configuration is optional and defaults to null.
 */
data class JasperPlaybackInformation(
    val autoPlayStrategy: String?,
    val manifestMetadata: JasperManifestMetadata,
    val contentMetadata: JasperContentMetadata,
    val destination: String,
    val startPositionInSeconds: Double,
    val startMuted: Boolean,
    val shouldStartWithDescribedVideoActive: Boolean,
    val performanceRestrictions: JasperPlaybackPerformanceRestrictions,
    val streamingControlConfiguration: JasperStreamingControlConfiguration? = null,
)
