package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Every field is nullable so that an absent key stays distinguishable from an explicit value,
 * which lets merging fall back per field.
 */
@Serializable
data class JasperBrandPlayerClosedCaptionsConfiguration(
    val enabled: Boolean? = null,
    val draggable: Boolean? = null,
    val stylable: Boolean? = null,
    val useSegmentedTextTracks: Boolean? = null,
    val useWebVTTForVOD: Boolean? = null,
) {
    companion object {
        /**
         * All fields null; merging it leaves the other configuration's values unchanged.
         */
        val DEFAULT = JasperBrandPlayerClosedCaptionsConfiguration()

        const val CLOSED_CAPTIONS_DRAGGABLE_DEFAULT = false
        const val CLOSED_CAPTIONS_ENABLED_DEFAULT = true
        const val CLOSED_CAPTIONS_STYLABLE_DEFAULT = false
        const val CLOSED_CAPTIONS_USE_SEGMENTED_TEXT_TRACKS_DEFAULT = false
        const val CLOSED_CAPTIONS_USE_WEBVTT_FOR_VOD_DEFAULT = true
    }
}
