package ca.zenvazo.lib.brand.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Conviva analytics configuration.
 *
 * @param isEnabled Indicate if Conviva analytics is enable or not.
 * @param prodKey portal key used to send analytics data in production environment.
 * @param testKey portal key used to send analytics data in testing environment.
 */
data class ConvivaAnalytics(
    val isEnabled: Boolean,
    @SerializedName("customerKey")
    val prodKey: String?,

    @SerializedName("CustomerTestKey")
    val testKey: String?

) : Serializable {

    /**
     * Pinned serialVersionUID; changing it breaks deserialization of configurations already
     * written with the current value.
     */
    companion object {
        private const val serialVersionUID = 9834762376L
    }
}
