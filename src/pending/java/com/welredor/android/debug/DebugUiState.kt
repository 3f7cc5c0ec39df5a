package com.welredor.android.debug

/**
 * Current UI state
 *
 * @param filters A list of filters, each paired with a Boolean flag.
 * @param debugActions A list of debug actions to display.
 *
 */
public data class DebugUiState(
    val filters: List<Pair<Filter, Boolean>>,
    val debugActions: List<DebugAction>
)
