package ca.zenvazo.jasper.api.config.models

import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so partial or empty input still decodes; playbackRequest accepts
 * only Streaming.
 */
@Serializable
data class JasperInstanceSnapshot(
    val version: String? = null,
    val playerConfiguration: JasperPlayerConfiguration? = null,
    val playbackRequest: JasperPlaybackRequest.Streaming? = null,
    val brandConfiguration: JasperBrandConfiguration? = null,
    val globalConfiguration: JasperGlobalConfiguration? = null,
)
