package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.android

import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandPlayerAndroidTunnelingConfiguration(
    val enabled: Boolean? = null,
    val excludedDevices: Array<String>? = null
) {

    // Arrays are compared and hashed by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as JasperBrandPlayerAndroidTunnelingConfiguration

        if (enabled != other.enabled) return false
        if (excludedDevices != null) {
            if (other.excludedDevices == null) return false
            // contentEquals compares element by element, so two configs with equal device lists
            // are equal even when they hold separate array instances.
            if (!excludedDevices.contentEquals(other.excludedDevices)) return false
        } else if (other.excludedDevices != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enabled?.hashCode() ?: 0
        // Uses contentHashCode to stay consistent with equals; a null list hashes as 0, as does a
        // null enabled flag.
        result = 31 * result + (excludedDevices?.contentHashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * Tunneling off with an empty exclusion list, used as the base when merging into an unset
         * tunneling config.
         */
        val DEFAULT = JasperBrandPlayerAndroidTunnelingConfiguration(
            enabled = false,
            excludedDevices = arrayOf()
        )
    }

}
