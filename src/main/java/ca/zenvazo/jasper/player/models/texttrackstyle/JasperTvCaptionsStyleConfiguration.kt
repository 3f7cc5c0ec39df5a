package ca.zenvazo.jasper.player.models.texttrackstyle

import ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsSize
import ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsStyle

import kotlinx.serialization.Serializable

/**
 * TV Captions style configuration data object
 *
 * @property size text appearance size preference
 * @property style text appearance style preference
 *
 * Default configuration:
 * JasperTvCaptionsStyleConfiguration(size = MEDIUM, style = SHADOW)
 */
@Serializable
data class JasperTvCaptionsStyleConfiguration(
    val size: JasperTvCaptionsSize = JasperTvCaptionsSize.MEDIUM,
    val style: JasperTvCaptionsStyle = JasperTvCaptionsStyle.SHADOW,
) {
    /**
     * Holds one shared instance built from the constructor defaults, MEDIUM size and SHADOW style.
     * Being a data class with only vals, it can be shared and compared by value, so default ==
     * JasperTvCaptionsStyleConfiguration() is true.
     */
    companion object {
        /**
         * Default TV Captions style configuration
         */
        val default = JasperTvCaptionsStyleConfiguration()
    }
}
