package ca.zenvazo.jasper.api.capi.mapper

import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.capi.extension.fromCapiTypeValue
import ca.zenvazo.jasper.api.capi.models.CapiEpisode
import ca.zenvazo.jasper.api.model.JasperEpisode
import ca.zenvazo.jasper.api.model.JasperPlaybackContext

object CapiEpisodeMapper : Mapper<CapiEpisode, JasperEpisode>() {

    /**
     * Arguments are positional, so their order must match the JasperEpisode constructor.
     */
    override fun mapNotNull(model: CapiEpisode) = with(model) {

        // Prefers the first image typed "thumbnail" and falls back to the first image of any type;
        // null when the list is null or empty.
        val image = images?.let { capiImages ->
            capiImages
                .firstOrNull { it.type == "thumbnail" } ?: capiImages.firstOrNull()
        }

        JasperEpisode(
            id,
            name,
            description,
            episode,
            contentPackages?.firstOrNull()?.durationInSeconds,
            CapiSeasonMapper.map(season),
            image?.url?.withThumbnailSize(),
            JasperPlaybackContext.ContentType.fromCapiTypeValue(type),
            authentication?.isRequired ?: false
        )
    }

    /**
     * Appends size and aspect query parameters, e.g. "a.jpg" becomes
     * "a.jpg?size=300&maintain_aspect=1"; a URL that already has a query string would get a second
     * "?".
     */
    private fun String?.withThumbnailSize(): String? = this?.let { "$this?size=300&maintain_aspect=1" }
}
