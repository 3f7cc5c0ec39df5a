package ca.zenvazo.lib.brand.bean

import java.io.Serializable

/**
 * Defaults leave pause ads off, including for live, when the values are not supplied.
 */
data class PauseAdsConfiguration(
    val isEnabled: Boolean = false,
    val enableForLive: Boolean = false
) : Serializable {
    companion object {
        private const val serialVersionUID = 1233468L
    }
}
