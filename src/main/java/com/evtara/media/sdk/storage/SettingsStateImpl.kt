package com.evtara.media.sdk.storage

import com.evtara.media.sdk.platform.Platform
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.annotation.Single

@Single
internal class SettingsStateImpl(
    platform: Platform,
) : SettingsState {

    /**
     * Starts unlocked on Android
     */
    override val isUnlock: MutableStateFlow<Boolean> = MutableStateFlow(platform == Platform.ANDROID)

    override fun setState(isUnlock: Boolean) {
        // Setting the same value again triggers no emission, since a StateFlow ignores equal
        // values.
        this.isUnlock.value = isUnlock
    }
}
