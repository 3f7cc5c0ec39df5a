package ca.talveno.mobile.android.players.regular

import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.helper.ads.CommonImaParams
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationStrategy

/**
 * Serializable means AxisContentId and CommonImaParams must also be serializable, or the plugin
 * fails to generate this class's serializer.
 */
@Serializable
data class FullscreenPlayerRequest(
    val axisContentId: AxisContentId,
    val imaParams: CommonImaParams?,
    val isLive: Boolean,
) {
    /**
     * imaParams may be null.
     */
    companion object {
        // Exposes the generated serializer to Java callers.
        @JvmStatic
        fun serializerForJava(): SerializationStrategy<FullscreenPlayerRequest> = serializer()
    }
}
