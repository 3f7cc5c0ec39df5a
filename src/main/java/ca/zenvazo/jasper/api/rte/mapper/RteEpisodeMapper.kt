package ca.zenvazo.jasper.api.rte.mapper

import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.model.JasperEpisode
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.api.rte.extension.fromRteTypeValue
import ca.zenvazo.jasper.api.rte.model.serie.RteEpisode

/**
 * Mapper for mapping [RteEpisode] to [JasperEpisode].
 */
internal object RteEpisodeMapper : Mapper<RteEpisode, JasperEpisode>() {
    override fun mapNotNull(model: RteEpisode): JasperEpisode {
        // A thumbnail-typed image is preferred; otherwise the first image is used, and an empty
        // list leaves the URL null.
        val image = model.images.firstOrNull { it.type == THUMBNAIL_KEY }
                ?: model.images.firstOrNull()
        return JasperEpisode(
                id = model.id,
                name = model.name,
                description = model.description,
                episodeNumber = model.episodeNumber?.toIntOrNull(),
                durationInSeconds = model.durationInSeconds,
                thumbnailUrl = withThumbnailSize(image?.url),
                type = JasperPlaybackContext.ContentType.fromRteTypeValue(model.type),
                requiresAuthentication = model.locked ?: false
        )
    }

    /**
     * Appends the size and aspect parameters with "?", so a URL that already has a query string
     * would get a second "?".
     */
    private fun withThumbnailSize(url: String?): String? =
            if (url == null) null else "$url?${SIZE_QUERY_PARAM}&${MAINTAIN_ASPECT_QUERY_PARAM}"

    private const val THUMBNAIL_KEY = "thumbnail"
    private const val SIZE_QUERY_PARAM = "size=300"
    private const val MAINTAIN_ASPECT_QUERY_PARAM = "maintain_aspect=1"
}
