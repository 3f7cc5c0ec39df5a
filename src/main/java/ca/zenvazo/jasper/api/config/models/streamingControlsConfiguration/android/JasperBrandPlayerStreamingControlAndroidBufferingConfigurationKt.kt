package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.android

/**
 * Field by field, a non-null value in other wins and a null in other keeps the receiver's value.
 * For example, receiver min 1000 and max 5000 merged with other max 8000 gives min 1000 and max
 * 8000.
 */
internal infix fun JasperBrandPlayerStreamingControlAndroidBufferingConfiguration?.mergeWith(other: JasperBrandPlayerStreamingControlAndroidBufferingConfiguration) =
    if (this == null)
        /**
         * A null receiver takes other as it stands, nulls included.
         */
        other
    else
        JasperBrandPlayerStreamingControlAndroidBufferingConfiguration(
            bufferingFractionToLiveEdge = other.bufferingFractionToLiveEdge ?: this.bufferingFractionToLiveEdge,
            minimumBufferDurationInMilliseconds = other.minimumBufferDurationInMilliseconds ?: this.minimumBufferDurationInMilliseconds,
            maximumBufferDurationInMilliseconds = other.maximumBufferDurationInMilliseconds ?: this.maximumBufferDurationInMilliseconds,
            bufferForInitialPlaybackInMilliseconds = other.bufferForInitialPlaybackInMilliseconds ?: this.bufferForInitialPlaybackInMilliseconds,
            bufferForPlaybackAfterRebufferingInMilliseconds = other.bufferForPlaybackAfterRebufferingInMilliseconds ?: this.bufferForPlaybackAfterRebufferingInMilliseconds
        )
