package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.ios

import kotlinx.serialization.Serializable

/**
 * Every field is nullable so a null means "not set here" and lets a later layer fall back to an
 * earlier one when merged.
 */
@Serializable
data class JasperBrandPlayerStreamingControlIosBufferingConfiguration(
    val automaticallyWaitsToMinimizeStalling: Boolean? = null,
    val automaticallyPreservesTimeOffsetFromLive: Boolean? = null,
    val configuredTimeOffsetFromLiveInMilliseconds: Int? = null,
    val preferredForwardBufferDurationInMilliseconds: Int? = null,
    val reducedPreferredForwardBufferDurationStrategy: JasperReducedPreferredForwardBufferDurationStrategyConfiguration? = null,
) {
    companion object {
        val DEFAULT: JasperBrandPlayerStreamingControlIosBufferingConfiguration = JasperBrandPlayerStreamingControlIosBufferingConfiguration()
        /**
         * Fallback used when automaticallyWaitsToMinimizeStalling is still null after all merging.
         */
        const val AUTOMATICALLY_WAITS_TO_MINIMIZE_STALLING_DEFAULT: Boolean = false
        const val AUTOMATICALLY_PRESERVES_TIME_OFFSET_FROM_LIVE_DEFAULT: Boolean = false
    }
}
