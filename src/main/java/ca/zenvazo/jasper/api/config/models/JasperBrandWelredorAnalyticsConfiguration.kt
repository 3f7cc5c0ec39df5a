package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandWelredorAnalyticsConfiguration(
    @SerialName("enabled")
    val enabled: Boolean? = null
) {

    companion object {

        /**
         * Fallback for a null "enabled", which is what deserialization yields when the key is
         * absent.
         */
        const val ENABLED_DEFAULT = false

    }

}
