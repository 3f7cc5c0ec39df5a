package ca.talveno.mobile.android.common.vidi

import com.evtara.media.sdk.helper.ads.CommonImaParams
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class VidiPlayRequest(
    val contentId: Int,
    val imaParams: CommonImaParams,
    val contentLanguageOrdinal: Int?,
    val playbackLanguageOrdinal: Int?
) {
    /**
     * Exposes the generated serializer to Java callers, which cannot reach the Kotlin-only
     * serializer() extension directly.
     */
    companion object {
        @JvmStatic
        fun serializerForJava(): KSerializer<VidiPlayRequest> = serializer()
    }
}
