package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandPlayerUHDConfiguration(
    val enabled: Boolean? = null,
    val excludedDevices: Array<String>? = null,
) {
    companion object {
        val EXCLUDED_DEVICES_DEFAULT: Array<String> = arrayOf()
        val DEFAULT = JasperBrandPlayerUHDConfiguration()
    }
}

/**
 * Fields set in other win and null fields keep this value; an empty excludedDevices array in other
 * still replaces this one.
 */
fun JasperBrandPlayerUHDConfiguration.mergeWith(other: JasperBrandPlayerUHDConfiguration) = JasperBrandPlayerUHDConfiguration(
    enabled = other.enabled ?: enabled,
    excludedDevices = other.excludedDevices ?: excludedDevices,
)
