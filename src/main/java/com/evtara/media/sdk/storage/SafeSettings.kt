package com.evtara.media.sdk.storage

import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.coroutines.getBooleanFlow
import com.russhwolf.settings.coroutines.getIntFlow
import com.russhwolf.settings.coroutines.getStringFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import org.koin.core.annotation.Single

/**
 * Settings flows that only emit values while the settings are unlocked.
 */
@Single
class SafeSettings(
    val settings: ObservableSettings,
    private val settingState: SettingsState,
) {
    /**
     * Once unlocked again, the latest stored value is emitted.
     */
    fun getBooleanFlow(
        key: String,
        defaultValue: Boolean,
    ): Flow<Boolean> {
        // Combines the stored value with the lock state; while locked the value maps to null and
        // is filtered out, so nothing is emitted.
        return combine(
            settings.getBooleanFlow(key, defaultValue),
            settingState.isUnlock,
        ) { value, isUnlock ->
            if (isUnlock) value else null
        }.filterNotNull()
    }

    /**
     * Same gating as getBooleanFlow, for integers.
     */
    fun getIntFlow(
        key: String,
        defaultValue: Int,
    ): Flow<Int> {
        return combine(
            settings.getIntFlow(key, defaultValue),
            settingState.isUnlock,
        ) { value, isUnlock ->
            if (isUnlock) value else null
        }.filterNotNull()
    }

    /**
     * Same gating as getBooleanFlow, for strings.
     */
    fun getStringFlow(
        key: String,
        defaultValue: String,
    ): Flow<String> {
        return combine(
            settings.getStringFlow(key, defaultValue),
            settingState.isUnlock,
        ) { value, isUnlock ->
            if (isUnlock) value else null
        }.filterNotNull()
    }
}
