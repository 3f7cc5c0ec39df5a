package ca.zenvazo.jasper.api.reco.model

import kotlinx.serialization.Serializable

/**
 * Only contentId is required; every other field defaults to null, so payloads that omit them still
 * deserialize into this class.
 */
@Serializable
data class RecoBookmark(
    val contentId: String,
    val contentPackageId: String? = null,
    val destination: String? = null,
    val language: String? = null,
    val duration: Long? = null,
    val mediaId: String? = null,
    val offset: Long? = null,
    val title: String? = null,
    val progression: Long? = null,
    val season: String? = null,
    val episode: String? = null,
    val completed: Boolean? = null,
    val contentType: String? = null
)
