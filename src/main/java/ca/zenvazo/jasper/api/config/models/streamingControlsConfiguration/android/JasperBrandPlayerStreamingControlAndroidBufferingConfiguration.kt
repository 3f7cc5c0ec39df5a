package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.android

import kotlinx.serialization.Serializable

/**
 * Every field is optional so a partial configuration can be layered over another; null means "not
 * set here", not zero.
 */
@Serializable
data class JasperBrandPlayerStreamingControlAndroidBufferingConfiguration(
    val bufferingFractionToLiveEdge: Float? = null,
    val minimumBufferDurationInMilliseconds: Int? = null,
    val maximumBufferDurationInMilliseconds: Int? = null,
    val bufferForInitialPlaybackInMilliseconds: Int? = null,
    val bufferForPlaybackAfterRebufferingInMilliseconds: Int? = null
) {
    companion object {
        /**
         * All fields are null, so merging it in changes nothing.
         */
        val DEFAULT = JasperBrandPlayerStreamingControlAndroidBufferingConfiguration()
    }
}
