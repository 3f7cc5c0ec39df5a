package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandPerformanceRestrictionsBitrate(
    val enabled: Boolean? = null,
    val maximumInKbps: Int? = null,
    val devices: Array<String>? = null,
) {
    companion object {
        val DEVICES_DEFAULT: Array<String> = arrayOf()
        /**
         * DEFAULT has every field null, devices included; it does not hold DEVICES_DEFAULT.
         */
        val DEFAULT = JasperBrandPerformanceRestrictionsBitrate()
    }
}
