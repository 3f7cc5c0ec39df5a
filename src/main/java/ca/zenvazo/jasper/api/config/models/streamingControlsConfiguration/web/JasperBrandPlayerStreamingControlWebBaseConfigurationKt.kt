@file:JvmName("JasperBrandPlayerStreamingControlWebBaseConfigurationKt")

package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.web

/**
 * Field-wise merge where other wins when non-null, otherwise the receiver's value stays; a null
 * receiver yields other unchanged.
 */
infix fun JasperBrandPlayerStreamingControlWebBaseConfiguration?.mergeWith(other: JasperBrandPlayerStreamingControlWebBaseConfiguration) =
    if (this == null) {
        other
    } else {
        JasperBrandPlayerStreamingControlWebBaseConfiguration(
            preferredAudioChannelCount = other.preferredAudioChannelCount ?: this.preferredAudioChannelCount,
        )
    }
