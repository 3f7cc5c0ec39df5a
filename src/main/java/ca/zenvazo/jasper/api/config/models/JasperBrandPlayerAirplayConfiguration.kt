package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandPlayerAirplayConfiguration(
    @SerialName("enabledForLive")
    val enabledForLive: Boolean? = null,
    @SerialName("enabledForVOD")
    val enabledForVOD: Boolean? = null
) {

    /**
     * Both flags fall back to the true defaults below when null.
     */
    companion object {

        const val AIRPLAY_ENABLED_FOR_LIVE_DEFAULT = true
        const val AIRPLAY_ENABLED_FOR_VOD_DEFAULT = true

        /**
         * The default configuration for player airplay.
         */
        val DEFAULT = JasperBrandPlayerAirplayConfiguration()

    }

}

/**
 * @param other to be merged with
 * @return a new instance of JasperBrandPlayerAirplayConfiguration with its optional properties replaced with non nill `other` properties
 */
fun JasperBrandPlayerAirplayConfiguration?.mergeWith(other: JasperBrandPlayerAirplayConfiguration): JasperBrandPlayerAirplayConfiguration {
    // Binding the receiver to a local lets the null check smart-cast it, so the fields below read
    // without safe calls.
    val thisConfig = this
    if (thisConfig == null) {
        return other
    }
    // Each field of other wins when set; a null field keeps the receiver's value.
    return JasperBrandPlayerAirplayConfiguration(
        enabledForLive = other.enabledForLive ?: thisConfig.enabledForLive,
        enabledForVOD = other.enabledForVOD ?: thisConfig.enabledForVOD
    )
}
