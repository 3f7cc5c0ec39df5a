package com.evtara.media.sdk.storage

import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps track of whether the settings are currently unlocked.
 */
interface SettingsState {
    /**
     * Gates SafeSettings flows; when false they emit nothing.
     */
    val isUnlock: StateFlow<Boolean>

    fun setState(isUnlock: Boolean)
}
