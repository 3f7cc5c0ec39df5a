package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.model.configuration.sports.LogoType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

interface MutableThemeProvider: ThemeProvider {
    val isDark: MutableStateFlow<Boolean>

    override fun isDark(): Flow<Boolean> = isDark

    /**
     * Emits again whenever isDark changes, so logo consumers follow theme switches without
     * polling.
     */
    override fun defaultLogoType(): Flow<LogoType>  =
        isDark.map { if (it) LogoType.HIGH_CONTRAST else LogoType.REGULAR }

    /**
     * Assigning the same value again emits nothing, because StateFlow skips equal values.
     */
    fun setDark(dark: Boolean) {
        isDark.value = dark
    }
}
