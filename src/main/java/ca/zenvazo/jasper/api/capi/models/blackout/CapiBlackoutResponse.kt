package ca.zenvazo.jasper.api.capi.models.blackout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a response missing any key still decodes; callers must treat
 * null as absent rather than as false or empty.
 */
@Serializable
internal data class CapiBlackoutResponse(
    @SerialName("Constraints") val constraints: ConstraintsResponse? = null,
    @SerialName("PastBlackouts") val pastBlackouts: List<CapiBlackoutTimeRange>? = null,
) {
    @Serializable
    internal data class ConstraintsResponse(
        @SerialName("Blackouts") val blackouts: BlackoutsResponse? = null,
    ) {
        /**
         * Allowed is nullable, so a missing flag stays distinct from an explicit false.
         */
        @Serializable
        internal data class BlackoutsResponse(
            @SerialName("Allowed") val allowed: Boolean? = null,
            @SerialName("Image") val image: ImageBlackoutResponse? = null,
            @SerialName("TimeRanges") val timeRanges: List<CapiBlackoutTimeRange>? = null,
        ) {
            @Serializable
            internal data class ImageBlackoutResponse(
                @SerialName("Url") val imageUrl: String? = null,
            )
        }
    }
}
