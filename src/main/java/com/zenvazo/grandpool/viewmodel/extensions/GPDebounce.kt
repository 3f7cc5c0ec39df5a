package com.zenvazo.grandpool.viewmodel.extensions

import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl

import kotlinx.datetime.Clock

private fun createDebouncedAction(
    delay: Long,
    debounceState: GPDebounceState,
    actionBlock: () -> Unit
) = { runIfDebounceElapsed(debounceState, delay, actionBlock) }

private fun runIfDebounceElapsed(
    state: GPDebounceState,
    delay: Long,
    actionBlock: () -> Unit
) {
    val now = Clock.System.now().toEpochMilliseconds()
    // Clicks arriving less than delay ms after the last completed action are dropped. The initial
    // 0 lets the first click always run.
    if (now - state.lastActionTimeMs >= delay) {
        actionBlock()
        // The time is taken after actionBlock returns, so a slow action extends the quiet period.
        state.lastActionTimeMs = Clock.System.now().toEpochMilliseconds()
    }
}

/**
 * Applies a debounce delay to the action.
 */
fun VMDButtonViewModelImpl<*>.setDebouncedAction(
    delay: Long,
    debounceState: GPDebounceState = GPDebounceState(),
    actionBlock: () -> Unit
) {
    // Sharing one debounceState across buttons makes them debounce each other.
    setAction(action = createDebouncedAction(delay, debounceState, actionBlock))
}
