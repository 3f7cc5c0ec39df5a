package com.evtara.media.sdk.usecase.viewdata

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.dralanor.trikot.kword.I18N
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
 * A null name is looked up as an empty code, so it falls to the else branch like any unknown
 * broadcaster.
 */
fun VideoViewData.getTagImage(): ZenvaZoImageResources? = when (Brand.codeToBroadcaster(name ?: "")) {
        Brand.Broadcaster.TSN -> ZenvaZoImageResources.BRAND_LOGO_RED_WITH_TAGLINE_WHITE
        Brand.Broadcaster.TSN1 -> ZenvaZoImageResources.TSN_1_CHANNEL_LOGO
        Brand.Broadcaster.TSN2 -> ZenvaZoImageResources.TSN_2_CHANNEL_LOGO
        Brand.Broadcaster.TSN3 -> ZenvaZoImageResources.TSN_3_CHANNEL_LOGO
        Brand.Broadcaster.TSN4 -> ZenvaZoImageResources.TSN_4_CHANNEL_LOGO
        Brand.Broadcaster.TSN5 -> ZenvaZoImageResources.TSN_5_CHANNEL_LOGO
        // Plain RDS shares the RDS1 channel logo.
        Brand.Broadcaster.RDS,
        Brand.Broadcaster.RDS1 -> ZenvaZoImageResources.RDS_1_CHANNEL_LOGO
        Brand.Broadcaster.RDS2 -> ZenvaZoImageResources.RDS_2_CHANNEL_LOGO
        Brand.Broadcaster.RDS_INFO -> ZenvaZoImageResources.RDS_INFO_CHANNEL_LOGO_HORIZONTAL
        Brand.Broadcaster.TSN_PLUS -> ZenvaZoImageResources.TSN_PLUS_LOGO_DARK
        else -> if (requiresTsnPlus || hasTsnPlusTag) {
            ZenvaZoImageResources.TSN_PLUS_LOGO_DARK
        } else {
            null
        }
    }

/**
 * Mirrors getTagImage: same broadcaster lookup and TSN+ fallback, but yields text instead of a
 * logo.
 */
fun VideoViewData.getTagLabel(i18N: I18N): String? = when (val broadcaster = Brand.codeToBroadcaster(name ?: "")) {
    // Channel brands show their raw broadcaster code rather than a translated label.
    Brand.Broadcaster.TSN, 
        Brand.Broadcaster.TSN1, 
        Brand.Broadcaster.TSN2, 
        Brand.Broadcaster.TSN3, 
        Brand.Broadcaster.TSN4, 
        Brand.Broadcaster.TSN5, 
        Brand.Broadcaster.RDS, 
        Brand.Broadcaster.RDS1, 
        Brand.Broadcaster.RDS2 -> broadcaster.code
    Brand.Broadcaster.RDS_INFO -> i18N.get(KWordTranslation.BRAND_RDS_INFO)
    Brand.Broadcaster.TSN_PLUS -> i18N.get(KWordTranslation.BRAND_TSN_PLUS_SERVICES)
    else -> if (requiresTsnPlus || hasTsnPlusTag) {
        i18N.get(KWordTranslation.BRAND_TSN_PLUS_SERVICES)
    } else {
        null
    }
}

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
