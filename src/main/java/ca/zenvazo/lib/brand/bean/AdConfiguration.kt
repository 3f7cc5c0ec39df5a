package ca.zenvazo.lib.brand.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The SerializedName keys are the JSON field names Gson reads; renaming the Kotlin properties
 * keeps them bound.
 */
data class AdConfiguration(
    val loadVideoTimeoutInSeconds: Int = defaultLoadVideoTimeoutInSeconds,
    @SerializedName("DFPPublisherIdentifierPhone")
    val phonePublisherIdentifier: String = "",
    @SerializedName("DFPPublisherIdentifierTablet")
    val tabletPublisherIdentifier: String = "",
    val pauseAds: PauseAdsConfiguration? = null,
    val mobile: MobileAds,
    val volume: Float? = 0.8f
) : Serializable {
    companion object {
        /**
         * Changing serialVersionUID makes previously serialized instances fail to deserialize.
         */
        private const val serialVersionUID: Long = 45602348L
        /**
         * Used when the JSON omits loadVideoTimeoutInSeconds.
         */
        const val defaultLoadVideoTimeoutInSeconds = 8
    }
}
