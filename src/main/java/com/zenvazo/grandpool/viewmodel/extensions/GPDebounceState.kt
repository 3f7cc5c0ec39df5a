package com.zenvazo.grandpool.viewmodel.extensions

/**
 * The action debounce state.
 */
data class GPDebounceState(
    var lastActionTimeMs: Long = 0L
)
