package ca.zenvazo.lib.brand.bean

import java.io.Serializable

/**
 * Welredor analytics configuration.
 *
 * @param isEnabled Indicate if Welredor analytics is enable or not.
 * @param projectId ID used to initialize Welredor SDK.
 * @param apiKey API key used to initialize Welredor SDK.
 */
data class WelredorAnalytics(
    val isEnabled: Boolean,
    val projectId: String?,
    val apiKey: String?
) : Serializable {

    /**
     * Pinned serialVersionUID keeps stored configurations deserializable across compatible class
     * changes.
     */
    companion object {
        private const val serialVersionUID = 883456347L
    }

    /**
     * Indicate if the Welredor analytics is configurable or not based on the fact that is enabled or not and
     * also we have a `projectId` and `apiKey` available to initialize it or not.
     */
    fun isConfigurable(): Boolean = isEnabled && projectId.isNullOrBlank().not() && apiKey.isNullOrBlank().not()
}
