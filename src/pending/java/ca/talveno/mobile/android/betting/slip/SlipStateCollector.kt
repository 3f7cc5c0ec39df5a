package ca.talveno.mobile.android.betting.slip

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

private class SlipStateCollector(
    private val visibleState: MutableState<Boolean>,
    private val expandedState: MutableState<Boolean>,
) : FlowCollector<Unit> {
    /**
     * Each signal shows the slip and collapses it, whatever state it was in before.
     */
    override suspend fun emit(value: Unit) {
        setVisible(visibleState, true)
        setExpanded(expandedState, false)
    }
}
