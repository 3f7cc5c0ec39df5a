package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.utils.JasperHttpConfigurationUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JasperCastPlaybackEnded(
    @SerialName("isPlaybackEnded")
    val isPlaybackEnded: Boolean,
) {
    companion object {
        /**
         * May return null; the decoding rules come from JasperHttpConfigurationUtils, not this
         * class.
         */
        fun deserialize(from: String): JasperCastPlaybackEnded? {
            return JasperHttpConfigurationUtils.decodeFromString(serializer(), from)
        }
    }
}
