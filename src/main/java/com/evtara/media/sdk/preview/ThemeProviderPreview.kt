package com.evtara.media.sdk.preview

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.sports.LogoType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Defaults to light mode; pass a flow to preview dark-mode switching.
 */
class ThemeProviderPreview(isDark: Flow<Boolean> = flowOf(false)) : ThemeProvider {
    private val isDarkFlow: Flow<Boolean> = isDark

    override fun isDark(): Flow<Boolean> = isDarkFlow
    /**
     * Dark mode maps to the high-contrast logo and light mode to the regular logo, following each
     * isDark emission.
     */
    override fun defaultLogoType(): Flow<LogoType> = isDark().map {
        if (it) LogoType.HIGH_CONTRAST else LogoType.REGULAR
    }
}
