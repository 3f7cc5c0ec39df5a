package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so a config payload that omits "bitrate" still
 * deserializes; null means no bitrate restriction was supplied.
 */
@Serializable
data class JasperBrandPerformanceRestrictionsGroup(
    @SerialName("bitrate")
    val bitrate: JasperBrandPerformanceRestrictionsBitrate? = null
) {

    companion object {

        /**
         * The default configuration for performance restrictions configuration.
         */
        val DEFAULT = JasperBrandPerformanceRestrictionsGroup()
    }
}
