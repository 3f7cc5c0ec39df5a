package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.android

import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandPlayerStreamingAndroidPlaybackConfiguration(
    val tunneling: JasperBrandPlayerAndroidTunnelingConfiguration? = null
) {

    companion object {
        val DEFAULT = JasperBrandPlayerStreamingAndroidPlaybackConfiguration(
            tunneling = null
        )
    }

}

/**
 * A null receiver yields other unchanged; otherwise other's tunneling wins where set.
 */
infix fun JasperBrandPlayerStreamingAndroidPlaybackConfiguration?.mergeWith(other: JasperBrandPlayerStreamingAndroidPlaybackConfiguration) =
    this
        ?.let {
            JasperBrandPlayerStreamingAndroidPlaybackConfiguration(
                tunneling = if (other.tunneling == null) {
                    it.tunneling
                } else {
                    // With no tunneling on this side, other's values are laid over DEFAULT, so any
                    // field other leaves null becomes false or an empty list.
                    it.tunneling?.mergeWith(other.tunneling)
                        ?: JasperBrandPlayerAndroidTunnelingConfiguration.DEFAULT.mergeWith(other.tunneling)
                }
            )
        } ?: other

fun JasperBrandPlayerAndroidTunnelingConfiguration?.mergeWith(other: JasperBrandPlayerAndroidTunnelingConfiguration) =
    this
        ?.let {
            JasperBrandPlayerAndroidTunnelingConfiguration(
                enabled = other.enabled ?: it.enabled,
                excludedDevices = other.excludedDevices ?: it.excludedDevices
            )
        } ?: other
