package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.web

import kotlinx.serialization.Serializable

/**
 * All three retry groups default to null, so a partial serialized config leaves the missing groups
 * unset.
 */
@Serializable
public data class JasperBrandPlayerStreamingControlWebErrorStrategyConfiguration(
    val drmRetryParameters: JasperBrandPlayerStreamingControlWebErrorRetryParameters? = null,
    val manifestRetryParameters: JasperBrandPlayerStreamingControlWebErrorRetryParameters? = null,
    val streamingRetryParameters: JasperBrandPlayerStreamingControlWebErrorRetryParameters? = null,
) {
    public companion object {
        /**
         * DEFAULT has every group null, so merging into it yields the other configuration's
         * groups.
         */
        public val DEFAULT: JasperBrandPlayerStreamingControlWebErrorStrategyConfiguration = JasperBrandPlayerStreamingControlWebErrorStrategyConfiguration()
    }
}
