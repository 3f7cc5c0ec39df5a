package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys decode as null rather than failing.
 */
@Serializable
data class JasperBrandAdvertisingVideoAdRenderingSettingsConfiguration(
	val maximumBitrateInKbps: Int? = null,
	val mediaLoadTimeoutInMilliseconds: Int? = null,
	val vastLoadTimeoutInMilliseconds: Int? = null,
)
