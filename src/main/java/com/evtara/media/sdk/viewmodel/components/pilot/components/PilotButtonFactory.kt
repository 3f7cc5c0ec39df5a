package com.evtara.media.sdk.viewmodel.components.pilot.components

import com.dralanor.pilot.components.PilotButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import org.koin.core.annotation.Factory

@Factory
class PilotButtonFactory {

    /**
     * Converts a plain enabled flow into the StateFlow PilotButton needs, sharing it in the
     * caller's view-model scope.
     */
    fun <T : PilotButtonContent> createPilotButton(
        buttonContent: T,
        viewModelScope: CoroutineScope,
        isEnabled: Flow<Boolean> = MutableStateFlow(true),
        action: () -> Unit,
    ): PilotButton<T> {
        return PilotButton(
            content = MutableStateFlow(buttonContent),
            isEnabled = isEnabled.stateIn(viewModelScope, SharingStarted.Eagerly, true),
            action = action
        )
    }
}
