package ca.zenvazo.jasper.api.dataprivacy

import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a sender can omit any setting in the serialized message.
 */
@Serializable
internal data class JasperDataPrivacyCastMessage(
    val deviceId: String?,
    val personalization: Boolean?,
    val analytics: Boolean?,
    val advertising: Boolean?,
    val geolocation: Boolean?,
)
