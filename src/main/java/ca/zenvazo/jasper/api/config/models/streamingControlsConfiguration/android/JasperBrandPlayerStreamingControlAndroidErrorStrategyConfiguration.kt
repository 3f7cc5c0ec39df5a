package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.android

import kotlinx.serialization.Serializable

/**
 * All fields are optional, so a partial config can be layered over another with mergeWith; null
 * means the value was not set.
 */
@Serializable
data class JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration(
    val minimumNumberOfRetries: Int? = null,
    val minimumDelayBetweenRetriesInMilliseconds: Int? = null,
    val connectionTimeoutInMilliseconds: Int? = null,
    val readTimeoutInMilliseconds: Int? = null
) {
    internal companion object {
        /**
         * Every field is null, so merging over this changes nothing.
         */
        val DEFAULT = JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration()
    }
}
