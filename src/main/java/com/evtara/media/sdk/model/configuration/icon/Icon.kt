package com.evtara.media.sdk.model.configuration.icon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Icon(
    private val default: String? = null,
    private val selected: String? = null,
    private val defaultDark: String? = null,
    private val selectedDark: String? = null,
    @SerialName("animation") val lottieAnimationUrl: String? = null,
) : java.io.Serializable {

    /**
     * In dark mode the light default is used when no dark variant is given; light mode never reads
     * the dark fields.
     */
    fun default(dark: Boolean = false): String? {
        return if (dark) defaultDark ?: default else default
    }

    fun selected(dark: Boolean = false): String? {
        // Dark mode ignores the light selected icon and falls back through defaultDark, then
        // default.
        return if (dark) selectedDark ?: defaultDark ?: default else selected ?: default
    }
}
