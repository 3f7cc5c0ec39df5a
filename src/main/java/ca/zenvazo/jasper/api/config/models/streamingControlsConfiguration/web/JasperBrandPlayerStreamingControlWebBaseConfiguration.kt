package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.web

import kotlinx.serialization.Serializable

/**
 * Serializable config whose single field defaults to null, so a payload without the key decodes to
 * DEFAULT.
 */
@Serializable
data class JasperBrandPlayerStreamingControlWebBaseConfiguration(
    val preferredAudioChannelCount: Int? = null,
) {
    companion object {
        const val STEREO_AUDIO_CHANNEL_COUNT = 2
        const val SURROUND_AUDIO_CHANNEL_COUNT = 6

        /**
         * Null channel count means no preference is expressed; merging over DEFAULT keeps the
         * receiver's value.
         */
        val DEFAULT = JasperBrandPlayerStreamingControlWebBaseConfiguration()
        internal val SURROUND_SOUND_DEFAULT = JasperBrandPlayerStreamingControlWebBaseConfiguration(preferredAudioChannelCount = SURROUND_AUDIO_CHANNEL_COUNT)
        internal val STEREO_DEFAULT = JasperBrandPlayerStreamingControlWebBaseConfiguration(preferredAudioChannelCount = STEREO_AUDIO_CHANNEL_COUNT)
    }
}
