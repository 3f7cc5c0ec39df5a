package ca.zenvazo.jasper.api.rte.mapper

import ca.zenvazo.jasper.advertising.JasperAdRule
import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.capi.extension.fromCapiTypeValue
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.api.rte.model.RteContentMetadata

/**
 * Mapper for mapping [RteContentMetadata] to [JasperPlaybackContext].
 */
internal object RtePlaybackContextMapper : Mapper<RteContentMetadata, JasperPlaybackContext>() {
    /**
     * Content type is resolved with the CAPI lookup, not fromRteTypeValue.
     */
    override fun mapNotNull(model: RteContentMetadata): JasperPlaybackContext =
            JasperPlaybackContext(
                    id = model.contentId,
                    name = model.name,
                    description = model.description,
                    type = JasperPlaybackContext.ContentType.fromCapiTypeValue(model.contentType),
                    media = RteMediaMapper.map(model.media),
                    contentPackage = RteContentPackageMapper.mapNotNull(model.contentPackage),
                    isLocked = model.locked,
                    images = RteImageMapper.mapAll(model.images),
                    broadcastDateTime = model.broadcastDateTime,
                    ratingWarnings = RteRatingWarningMapper.mapAll(model.ratingWarnings),
                    agvotCode = model.agvotCode.orEmpty(),
                    qfrCode = model.qfrCode.orEmpty(),
                    season = RteSeasonMapper.map(model.season),
                    episode = model.episodeNumber,
                    genres = model.genres,
                    ownerName = model.owner,
                    revShares = RteRevShareMapper.mapAll(model.revShares),
                    adTarget = model.adTarget,
                    tags = model.tags,
                    keywords = model.keywords,
                    adRule = JasperAdRule.fromStringValue(model.videoAdRule),
                    spokenLanguage = model.originalLanguage
            )
}
