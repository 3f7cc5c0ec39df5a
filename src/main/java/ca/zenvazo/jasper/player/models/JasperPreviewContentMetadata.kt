package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.api.model.JasperLiveSchedule

data class JasperPreviewContentMetadata(
    val contentMetadata: JasperContentMetadata,
    val thumbnailUrl: String?,
) {
    /**
     * Only the nested metadata changes; thumbnailUrl is carried over by copy.
     */
    internal fun withSchedule(liveSchedule: JasperLiveSchedule) = copy(contentMetadata = contentMetadata.withSchedule(liveSchedule))
}
