package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.web

import kotlinx.serialization.Serializable

/**
 * Represents the [MediaSource] options for the player.
 */
@Serializable
data class JasperBrandPlayerStreamingWebPlaybackMediaSourceConfiguration(

    /** The codec switching strategy to be applied to the media source. */
    val codecSwitchingStrategy: String? = null,

    /** Whether to force transmuxing of the streams. */
    val forceTransmux: Boolean? = null,

    /** Whether to insert fake encryption fields in init segments. */
    val insertFakeEncryptionInInit: Boolean? = null
) {
    /**
     * All fields default to null, so DEFAULT sets no media source option; each null field leaves
     * that option unset in the serialized configuration.
     */
    companion object {
        /**
         * The default instance of [JasperBrandPlayerStreamingWebPlaybackMediaSourceConfiguration] with no configuration.
         */
        val DEFAULT = JasperBrandPlayerStreamingWebPlaybackMediaSourceConfiguration()
    }
}
