package ca.zenvazo.jasper.analytics

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an instance can be built or deserialized with any subset of
 * values, including none at all.
 */
@Serializable
data class JasperHostApplicationAnalyticsInformation(
    val userAuthenticationID: String? = null,
    val userAuthenticationBDU: String? = null,
    val userAuthenticationStatus: Boolean? = null,
    val userProfileType: String? = null,
    val userSubscriptionType: String? = null,
    val environment: String? = null,
    val userProfileId: String? = null,
    val shelfTrackData: JasperShelfTrackData? = null,
    val multiplexSessionId: String? = null,
    val smartId: String? = null,
)
