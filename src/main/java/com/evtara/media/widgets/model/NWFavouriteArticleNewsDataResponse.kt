package com.evtara.media.widgets.model

import kotlinx.serialization.Serializable

/**
 * Decoding through this sealed base type expects a class discriminator field; decode with a
 * subclass serializer otherwise.
 */
@Serializable
sealed class NWFavouriteArticleNewsDataResponse {

    @Suppress("unused")
    @Serializable
    data class TSNDataWrapper(
        val data: List<NWArticleResponse>,
    )

    /**
     * RDS nests its articles under appcontent, whereas TSN uses data.
     */
    @Suppress("unused")
    @Serializable
    data class RDSDataWrapper(
        val appcontent: List<NWArticleResponse>,
    )

    @Suppress("unused")
    @Serializable
    data class TSNResponse(
        val status: String,
        val data: TSNDataWrapper,
    ) : NWFavouriteArticleNewsDataResponse()

    @Suppress("unused")
    @Serializable
    data class RDSResponse(
        val status: String,
        val data: RDSDataWrapper,
    ) : NWFavouriteArticleNewsDataResponse()
}
