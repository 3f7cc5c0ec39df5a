package ca.zenvazo.jasper.cast

import ca.zenvazo.jasper.utils.JasperHttpConfigurationUtils

import kotlinx.serialization.Serializable

@Serializable
data class JasperCastTrackCustomData(
    val isDescribedVideo: Boolean? = false
) {
    companion object {
        /**
         * Decodes JSON track custom data and returns null when decoding yields no value. A missing
         * isDescribedVideo field becomes false.
         */
        fun deserialize(from: String) : JasperCastTrackCustomData? {
            return JasperHttpConfigurationUtils.decodeFromString(serializer(), from)
        }
    }
}
