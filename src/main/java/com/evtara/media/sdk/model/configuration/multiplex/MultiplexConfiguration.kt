package com.evtara.media.sdk.model.configuration.multiplex

import com.evtara.media.configoverride.annotations.OverrideSerializer
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so an empty object decodes to a disabled configuration with no
 * default collections and at most five streams.
 */
@Serializable
@OverrideSerializer
data class MultiplexConfiguration constructor(
    val collectionUrlTemplate: String = COLLECTION_URL_TEMPLATE,
    val defaultCollectionIds: List<String> = emptyList(),
    val maximumSimultaneousStreams: Int = MAXIMUM_SIMULTANEOUS_STREAMS,
    val enabled: Boolean = false,
) {
    companion object {
        /**
         * The {collectionId} placeholder is filled per collection; the dollar sign is escaped so
         * Kotlin keeps it literal.
         */
        const val COLLECTION_URL_TEMPLATE =
            "/collections/{collectionId}/contents?\$include=[Authentication,ContentPackages,ChannelAffiliate,Desc,Images,Episode,Season,Media,ShortDesc,Type]"

        const val MAXIMUM_SIMULTANEOUS_STREAMS = 5
    }
}
