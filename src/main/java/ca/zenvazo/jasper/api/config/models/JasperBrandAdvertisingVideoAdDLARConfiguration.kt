package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * This extension function merges this configuration object with a
 * configuration of the same type. The incoming configuration takes
 * precedence. If the object is null, the incoming configuration is
 * used.
 *
 * @param other The incoming configuration.
 */
fun JasperBrandAdvertisingVideoAdDLARConfiguration?.mergeWith(other: JasperBrandAdvertisingVideoAdDLARConfiguration) =
    this?.copy(
        enabledForLive = other.enabledForLive ?: this.enabledForLive,
        enabledForVOD = other.enabledForVOD ?: this.enabledForVOD,
        playerProfile = other.playerProfile ?: this.playerProfile,
        csid = other.csid ?: this.csid,
        csidBrand = other.csidBrand ?: this.csidBrand,
        csidDestination = other.csidDestination ?: this.csidDestination,
        persistentUserID = other.persistentUserID ?: this.persistentUserID,
        limitAdTrackingEnabled = other.limitAdTrackingEnabled ?: this.limitAdTrackingEnabled,
        appTrackingAuthorizationStatus = other.appTrackingAuthorizationStatus ?: this.appTrackingAuthorizationStatus,
        continuousPlayEnabled = other.continuousPlayEnabled ?: this.continuousPlayEnabled,
        deviceId = other.deviceId ?: this.deviceId
    ) ?: other

@Serializable
data class JasperBrandAdvertisingVideoAdDLARConfiguration(
    val enabledForLive: Boolean? = null,
    val enabledForVOD: Boolean? = null,
    val playerProfile: String? = null,
    val csid: String? = null,
    val csidBrand: String? = null,
    val csidDestination: String? = null,
    val persistentUserID: String? = null,
    val limitAdTrackingEnabled: Boolean? = null,
    val appTrackingAuthorizationStatus: Int? = null,
    val continuousPlayEnabled: Boolean? = null,
    val deviceId: String? = null,
)
