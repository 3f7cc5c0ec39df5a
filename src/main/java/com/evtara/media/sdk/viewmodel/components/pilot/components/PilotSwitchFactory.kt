package com.evtara.media.sdk.viewmodel.components.pilot.components

import com.evtara.media.sdk.viewmodel.components.pilot.PilotIdentifiableItemWrapper
import com.dralanor.pilot.components.PilotSwitch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import org.koin.core.annotation.Factory

@Factory
class PilotSwitchFactory {

    /**
     * Wraps a PilotSwitch with an identifier so lists of switches can be told apart.
     */
    fun <T : PilotButtonContent> createIdentifiablePilotSwitch(
        label: T,
        identifier: String,
        viewModelScope: CoroutineScope,
        isSelected: Flow<Boolean> = MutableStateFlow(false),
        onCheckedChange: (Boolean) -> Unit,
    ): PilotIdentifiableItemWrapper<PilotSwitch<T>> {
        // Label is passed as a plain value, so it cannot change after creation, unlike the checked
        // state.
        return PilotIdentifiableItemWrapper(
            identifier = identifier,
            item = PilotSwitch(
                isOn = isSelected.stateIn(viewModelScope, SharingStarted.Eagerly, false),
                label = label,
                onCheckedChange = onCheckedChange
            )
        )
    }
}
