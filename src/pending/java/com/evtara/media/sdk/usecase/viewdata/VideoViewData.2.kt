package com.evtara.media.sdk.usecase.viewdata

import ca.zenvazo.jasper.player.models.JasperContentMetadata
import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.model.datacrunch.DateWithTimeDeserializer
import com.evtara.media.sdk.model.domain.ApiSource
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationData
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationDataType
import korlibs.time.DateTimeTz
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Every field but id has a default, so partial payloads still decode.
 */
@Serializable
data class VideoViewData(
    val id: AxisContentId,
    val mediaId: Int? = null,
    val contentId: String? = null,
    val contentCategory: String? = null,
    val name: String? = null,
    val desc: String? = null,
    val isLive: Boolean = false,
    @Serializable(with = DateWithTimeDeserializer::class)
    val lastModifiedDateTime: DateTimeTz? = null,
    val isAuthenticationRequired: Boolean = false,
    val resourceCodes: List<String> = listOf(),
    @Serializable(with = DateWithTimeDeserializer::class)
    val scheduleStartDateTime: DateTimeTz? = null,
    @Serializable(with = DateWithTimeDeserializer::class)
    val scheduleEndDateTime: DateTimeTz? = null,
    val hasTsnPlusTag: Boolean = false,
    val categories: List<String>? = null,
    val collectionUrl: String? = null,
    val collectionId: String? = null,
    val source: ApiSource = ApiSource.CAPI,
    val episode: Int? = null,
    val channelAffiliate: SportsChannelAffiliate? = null,
) {
    /**
     * Derived once from resourceCodes at construction and excluded from serialization, so it is
     * recomputed on decode. The match ignores case: "TSNP" and "tsnp" both count; an empty list
     * gives false.
     */
    @Transient
    val requiresTsnPlus: Boolean = resourceCodes.any { it.lowercase() == "tsnp" }

    /**
     * Only live items get navigation data, keyed by id; for anything not live this stays null.
     * Transient, so it is rebuilt from isLive after deserialization.
     */
    @Transient
    val multiplexNavigationData = if (isLive) {
        MultiplexNavigationData(MultiplexNavigationDataType.DefaultMultiplexNavigationData(id))
    } else {
        null
    }

    /**
     * Fields Jasper does not supply keep their defaults. A non-numeric contentId maps to id -1 and
     * a non-numeric mediaId to null. Missing authentication resources mean no authentication
     * required and no resource codes.
     */
    companion object {
        /**
         * Extension function to convert JasperContentMetadata to VideoViewData.
         */
        fun JasperContentMetadata.toVideoViewData() =
            VideoViewData(
                id = AxisContentId(
                    value = contentId.toIntOrNull() ?: -1,
                ),
                mediaId = mediaId?.toIntOrNull(),
                contentId = contentPackageId,
                contentCategory = mediaType?.toString(),
                name = mainTitle,
                desc = contentDescription,
                isLive = isLive,
                lastModifiedDateTime = null,
                isAuthenticationRequired = authenticationResources?.isRequired ?: false,
                resourceCodes = authenticationResources?.resources?.map { JasperAuthentication ->
                    JasperAuthentication.resourceCode
                }.orEmpty(),
            )
    }
}
