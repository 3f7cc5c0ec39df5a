package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.ios

import kotlinx.serialization.Serializable

/**
 * All fields are nullable so a partial configuration can be merged over another, where null means
 * not set.
 */
@Serializable
data class JasperReducedPreferredForwardBufferDurationStrategyConfiguration(
    val enabled: Boolean? = null,
    val durationInMilliseconds: Int? = null
) {
    companion object {
        /**
         * Only enabled is defaulted; durationInMilliseconds stays null unless another
         * configuration supplies it.
         */
        val DEFAULT = JasperReducedPreferredForwardBufferDurationStrategyConfiguration(
            enabled = ENABLED_DEFAULT
        )

        const val ENABLED_DEFAULT = false
    }
}
