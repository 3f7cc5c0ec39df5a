package com.evtara.media.sdk.model.configuration.sports

import com.evtara.media.sdk.extensions.getUrl
import kotlinx.serialization.Serializable

@Serializable
data class LogoEntity(
    val url: String,
    val alternateUrl: String? = null,
    val highContrastUrl: String? = null,
    val homeTeamPlaceholderUrl: String? = null,
    val awayTeamPlaceholderUrl: String? = null
) : java.io.Serializable {

    fun getUrl(size: Int, logoType: LogoType): String {
        return resolveUrl(logoType).getUrl(size)
    }

    fun getUrl(intendedWidth: Int, intendedHeight: Int, logoType: LogoType): String {
        return resolveUrl(logoType).getUrl(intendedWidth, intendedHeight)
    }

    /**
     * Alternate and high-contrast types fall back to the regular url when unset. Placeholder types
     * fall back to an empty string instead, never to the team logo.
     */
    private fun resolveUrl(logoType: LogoType): String {
        return when (logoType) {
            LogoType.REGULAR -> url
            LogoType.ALTERNATE -> alternateUrl ?: url
            LogoType.HIGH_CONTRAST -> highContrastUrl ?: url
            // The constant name is spelled PLACHOLDER. Renaming it changes every reference and the
            // enum's name value.
            LogoType.AWAY_TEAM_PLACHOLDER -> awayTeamPlaceholderUrl ?: ""
            LogoType.HOME_TEAM_PLACEHOLDER -> homeTeamPlaceholderUrl ?: ""
        }
    }
}
