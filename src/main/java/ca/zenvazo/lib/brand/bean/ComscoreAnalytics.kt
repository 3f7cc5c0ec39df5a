package ca.zenvazo.lib.brand.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Comscore analytics configuration.
 *
 * @param isEnabled Indicate if Comscore analytics is enable or not.
 * @param id portal key used to send analytics data.
 * @param key secret needed to encode the data sent for analytics.
 */
data class ComscoreAnalytics(
    val isEnabled: Boolean,
    @SerializedName("publisherId")
    val id: String?,

    @SerializedName("Secret")
    val key: String?,
    val vodStationCode: String?

) : Serializable {

    /**
     * Pinned serialVersionUID lets previously serialized configurations still deserialize after
     * compatible edits to this class.
     */
    companion object {
        private const val serialVersionUID = 9992348L
    }

    /**
     * Indicate if the Comscore analytics is configurable or not based on the fact that is enable or not and
     * also we have an `id` available to initialize it or not.
     */
    fun isConfigurable(): Boolean = isEnabled && id.isNullOrBlank().not()
}
