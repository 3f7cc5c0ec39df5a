package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.ios

import kotlinx.serialization.Serializable

/**
 * tvOS specific live and VOD buffer configuration.
 *
 * @param automaticallyWaitsToMinimizeStalling If specified, sets AVPlayer.automaticallyWaitsToMinimizeStalling to
 * this value. Defaults is false. See Apple documentation for more details.
 * @param automaticallyPreservesTimeOffsetFromLive See
 * [Apple documentation, `AVPlayerItem.automaticallyPreservesTimeOffsetFromLive`](https://developer.apple.com/documentation/avfoundation/avplayeritem/automaticallypreservestimeoffsetfromlive)
 * for details. By default, automatic preservation is disabled.
 * @param configuredTimeOffsetFromLiveInMilliseconds See
 * [Apple documentation, `AVPlayerItem.configuredTimeOffsetFromLive`](https://developer.apple.com/documentation/avfoundation/avplayeritem/configuredtimeoffsetfromlive)
 * for details.
 * @param preferredForwardBufferDurationInMilliseconds See
 * [Apple documentation, `AVPlayerItem.preferredForwardBufferDuration`](https://developer.apple.com/documentation/avfoundation/avplayeritem/preferredforwardbufferduration)
 * for details.
 * @param reducedPreferredForwardBufferDurationStrategy see
 * [JasperReducedPreferredForwardBufferDurationStrategyConfiguration]
 */
@Serializable
data class JasperBrandPlayerStreamingControlTvosBufferingConfiguration(
    val automaticallyWaitsToMinimizeStalling: Boolean? = null,
    val automaticallyPreservesTimeOffsetFromLive: Boolean? = null,
    val configuredTimeOffsetFromLiveInMilliseconds: Int? = null,
    val preferredForwardBufferDurationInMilliseconds: Int? = null,
    val reducedPreferredForwardBufferDurationStrategy: JasperReducedPreferredForwardBufferDurationStrategyConfiguration? = null,
) {
    /**
     * Defaults applied by consumers when a nullable flag is left null; the data class itself keeps
     * null so a merge can tell unset from false.
     */
    companion object {
        /**
         * Used when automaticallyWaitsToMinimizeStalling is null, so stalling minimization is off
         * unless configured.
         */
        const val AUTOMATICALLY_WAITS_TO_MINIMIZE_STALLING_DEFAULT = false
        const val AUTOMATICALLY_PRESERVES_TIME_OFFSET_FROM_LIVE_DEFAULT = false

        /**
         * All fields null, meaning every setting falls back to its platform or constant default.
         */
        val DEFAULT = JasperBrandPlayerStreamingControlTvosBufferingConfiguration()
    }
}

/**
 * Merges two configurations field by field, with non-null values in other taking precedence over
 * this; for example, a this duration of 2000 and an other duration of null keep 2000.
 */
infix fun JasperBrandPlayerStreamingControlTvosBufferingConfiguration?.mergeWith(
    other: JasperBrandPlayerStreamingControlTvosBufferingConfiguration,
): JasperBrandPlayerStreamingControlTvosBufferingConfiguration {
    // With no receiver there is nothing to fall back on, so other is returned as is, including its
    // null fields.
    if (this == null) {
        return other
    }

    // The nested strategy is merged recursively rather than replaced, so fields left null in
    // other's strategy keep this strategy's values.
    return JasperBrandPlayerStreamingControlTvosBufferingConfiguration(
        automaticallyWaitsToMinimizeStalling = other.automaticallyWaitsToMinimizeStalling
            ?: this.automaticallyWaitsToMinimizeStalling,
        automaticallyPreservesTimeOffsetFromLive = other.automaticallyPreservesTimeOffsetFromLive
            ?: this.automaticallyPreservesTimeOffsetFromLive,
        configuredTimeOffsetFromLiveInMilliseconds = other.configuredTimeOffsetFromLiveInMilliseconds
            ?: this.configuredTimeOffsetFromLiveInMilliseconds,
        preferredForwardBufferDurationInMilliseconds = other.preferredForwardBufferDurationInMilliseconds
            ?: this.preferredForwardBufferDurationInMilliseconds,
        reducedPreferredForwardBufferDurationStrategy = other.reducedPreferredForwardBufferDurationStrategy
            ?.let { this.reducedPreferredForwardBufferDurationStrategy.mergeWith(it) }
            ?: this.reducedPreferredForwardBufferDurationStrategy,
    )
}
