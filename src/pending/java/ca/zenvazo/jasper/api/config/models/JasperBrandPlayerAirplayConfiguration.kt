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
