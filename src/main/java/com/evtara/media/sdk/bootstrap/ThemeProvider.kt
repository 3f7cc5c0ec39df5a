package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.model.configuration.sports.LogoType
import kotlinx.coroutines.flow.Flow

/**
 * Exposes theme state as flows so callers react to changes rather than reading a snapshot.
 */
interface ThemeProvider {
    fun defaultLogoType(): Flow<LogoType>

    fun isDark(): Flow<Boolean>
}
