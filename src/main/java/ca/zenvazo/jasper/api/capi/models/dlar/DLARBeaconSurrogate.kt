package ca.zenvazo.jasper.api.capi.models.dlar

import ca.zenvazo.jasper.api.dlar.DLAREventType
import kotlinx.serialization.Serializable

/**
 * Flat wire form of a DLARBeacon.
 */
@Serializable
internal data class DLARBeaconSurrogate(
    val eventType: DLAREventType,
    val eventTimestamp: Long,
    val playerProfile: String? = null,
    val customSiteSectionId: String? = null,
    val contentAssetId: String? = null,
    val pageViewRandom: String? = null,
    val videoPlayerRandom: String? = null,
    val persistentUserId: String? = null,
    val limitAdTracking: String? = null,
    val appTrackingAuthorizationStatus: String? = null,
    val continuousPlay: String? = null,
    val playerWidth: String? = null,
    val playerHeight: String? = null,
    val deviceId: String? = null,
    val welredor: String? = null,
)
