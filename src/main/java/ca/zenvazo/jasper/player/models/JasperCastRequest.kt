package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.api.capi.models.JasperLocation
import kotlinx.serialization.Serializable

/**
 * Only location, ais, userManagement and dlarParameters have defaults, so input may omit them;
 * decoding fails if any other property is missing.
 */
@Serializable
data class JasperCastRequest(
    val contentId: String,
    val contentType: String,
    val configFileName: String,
    val senderPlayerVersion: String,
    val receiverPlayerVersion: String,
    val adsEnabled: Boolean,
    val senderType: JasperCastRequestSenderType,
    val destinationCode: String,
    val autoPlay: Boolean,
    val startTimeInMs: Long,
    val isLive: Boolean,
    val language: JasperCastLanguage,
    val features: JasperCastFeatures,
    val location: JasperLocation? = null,
    val ais: JasperCastAis? = null,
    val userManagement: JasperCastUserManagement? = null,
    val adUnit: JasperCastAdUnit,
    val dlarParameters: JasperCastDLARParameters? = null
)
