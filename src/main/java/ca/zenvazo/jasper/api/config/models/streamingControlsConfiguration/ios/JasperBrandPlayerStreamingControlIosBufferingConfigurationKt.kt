@file:JvmName("JasperBrandPlayerStreamingControlIosBufferingConfigurationKt")

package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.ios

import kotlin.jvm.JvmName

/**
 * Same precedence as the outer merge, with other's non-null fields winning.
 */
internal fun JasperReducedPreferredForwardBufferDurationStrategyConfiguration?.mergeWith(other: JasperReducedPreferredForwardBufferDurationStrategyConfiguration): JasperReducedPreferredForwardBufferDurationStrategyConfiguration {
    if (this == null) {
        return other
    }

    return JasperReducedPreferredForwardBufferDurationStrategyConfiguration(
        enabled = other.enabled ?: this.enabled,
        durationInMilliseconds = other.durationInMilliseconds ?: this.durationInMilliseconds,
    )
}

/**
 * Field-wise merge where a non-null value in other wins over this, and nulls in other leave the
 * receiver's value. For example, base offset 3000 ms and override offset null give 3000, while
 * override 5000 gives 5000.
 */
internal infix fun JasperBrandPlayerStreamingControlIosBufferingConfiguration?.mergeWith(other: JasperBrandPlayerStreamingControlIosBufferingConfiguration): JasperBrandPlayerStreamingControlIosBufferingConfiguration {
    // With no receiver, other is returned as is, so its nulls stay null.
    if (this == null) {
        return other
    }

    val automaticallyWaitsToMinimizeStalling = other.automaticallyWaitsToMinimizeStalling ?: this.automaticallyWaitsToMinimizeStalling
    val automaticallyPreservesTimeOffsetFromLive = other.automaticallyPreservesTimeOffsetFromLive ?: this.automaticallyPreservesTimeOffsetFromLive
    val configuredTimeOffsetFromLiveInMilliseconds = other.configuredTimeOffsetFromLiveInMilliseconds ?: this.configuredTimeOffsetFromLiveInMilliseconds
    val preferredForwardBufferDurationInMilliseconds = other.preferredForwardBufferDurationInMilliseconds ?: this.preferredForwardBufferDurationInMilliseconds
    // The nested strategy is merged field by field rather than replaced, so an override setting
    // only durationInMilliseconds keeps the base's enabled flag.
    val reducedPreferredForwardBufferDurationStrategy: JasperReducedPreferredForwardBufferDurationStrategyConfiguration? = other.reducedPreferredForwardBufferDurationStrategy?.let {
        this.reducedPreferredForwardBufferDurationStrategy.mergeWith(it)
    } ?: this.reducedPreferredForwardBufferDurationStrategy

    return JasperBrandPlayerStreamingControlIosBufferingConfiguration(
        automaticallyWaitsToMinimizeStalling = automaticallyWaitsToMinimizeStalling,
        automaticallyPreservesTimeOffsetFromLive = automaticallyPreservesTimeOffsetFromLive,
        configuredTimeOffsetFromLiveInMilliseconds = configuredTimeOffsetFromLiveInMilliseconds,
        preferredForwardBufferDurationInMilliseconds = preferredForwardBufferDurationInMilliseconds,
        reducedPreferredForwardBufferDurationStrategy = reducedPreferredForwardBufferDurationStrategy,
    )
}
