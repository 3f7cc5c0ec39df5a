package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Every field is optional and defaults to null, so a brand configuration that leaves out any key
 * still decodes.
 */
@Serializable
data class JasperBrandAdvertisingAdUnitDefaultConfiguration(
    val adUnitForVOD: String? = null,
    val adUnitPhoneForVOD: String? = null,
    val adUnitTabletForVOD: String? = null,
    val adUnitForLive: String? = null,
    val adUnitPhoneForLive: String? = null,
    val adUnitTabletForLive: String? = null,
    val adZone: JasperAdZoneConfiguration? = null,
    val useCustomParameters: Boolean? = null,
    val adTarget: String? = null,
    val attributes: Attributes? = null,
) {
    @Serializable
    data class Attributes(val revShare: String? = null, val playerType: String? = null)
}
