package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.web

import kotlinx.serialization.Serializable

/**
 * Retry algorithm parameters
 */
@Serializable
data class JasperBrandPlayerStreamingControlWebErrorRetryParameters(
    /**
     * Maximum number of attempts to make before failing
     */
    val maxAttempts: Int? = null,

    /**
     * Base delay of the backoff algorithm
     */
    val baseDelay: Int? = null,

    /**
     * Factor by which the baseDelay is increased after each retry attempt
     */
    val backoffFactor: Int? = null,

    /**
     * Fuzz factor applied to the delay
     */
    val fuzzFactor: Float? = null,

    /**
     * Request timeout
     */
    val timeout: Int? = null,

    /**
     * Stall timeout
     */
    val stallTimeout: Int? = null,

    /**
     * Connection timeout
     */
    val connectionTimeout: Int? = null
)
