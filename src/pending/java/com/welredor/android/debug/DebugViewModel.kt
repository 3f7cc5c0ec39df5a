package com.welredor.android.debug

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

internal class DebugViewModel(
    debugActionProvider: DebugActionProvider
) {

    var onShowGesture: () -> Unit = {}
    var onHideGesture: () -> Unit = {}
    private var visible = false
    val isVisible: Boolean
        get() = visible

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val filters = MutableStateFlow(defaultUiState().filters)

    /**
     * Sharing starts eagerly when the object is built, so uiState holds the default state until
     * both sources emit. Every filter change or new action list rebuilds the visible list.
     */
    val uiState: StateFlow<DebugUiState> = combine(filters, debugActionProvider.debugActions) { filters, debugActions ->
        DebugUiState(filters, filterActions(debugActions, filters))
    }.stateIn(scope, SharingStarted.Eagerly, defaultUiState())

    private fun filterActions(actions: List<DebugAction>, filters: List<Pair<Filter, Boolean>>): List<DebugAction> {
        val predicate = actionPredicate(filters)
        return actions.filter(predicate)
    }

    private fun defaultUiState() =
        DebugUiState(
            filters = listOf(
                Filter.ALL to true,
                Filter.EVENTS to false,
                Filter.IDENTITY to false,
                Filter.TARGETING to false,
                Filter.COHORTS to false
            ),
            debugActions = emptyList()
        )

    fun onCloseClicked() {
        visible = false
        onHideGesture()
    }

    fun onCloseGesture() {
        visible = false
        onHideGesture()
    }

    fun onFilterClicked(clickedFilter: Filter) {
        val newFilters = if (clickedFilter == Filter.ALL) {
            listOf(
                Filter.ALL to true,
                Filter.EVENTS to false,
                Filter.IDENTITY to false,
                Filter.TARGETING to false,
                Filter.COHORTS to false
            )
        } else {
            // Only the clicked entry flips. The "All" entry is then recomputed from the others
            // when the result is normalized.
            uiState.value.filters.map { pair ->
                if (pair.first == clickedFilter) {
                    toggleFilter(pair)
                } else {
                    pair
                }
            }
        }
        // Example: when "Events" is the only selected filter and it is clicked off, nothing else
        // is selected, so "All" turns back on.
        filters.value = normalizeFilters(newFilters)
    }

    fun onFlingDetected(velocityX: Float) {
        when {
            // fling right
            velocityX > 5_000f -> {
                visible = false
                onHideGesture()
            }
            // fling left
            velocityX < -5_000f -> {
                visible = true
                onShowGesture()
            }
        }
    }

    fun onOpenGesture() {
        // The flag is set before the callback, so the callback already reads the new isVisible.
        visible = true
        onShowGesture()
    }

    private fun toggleFilter(filter: Pair<Filter, Boolean>) =
        filter.first to !filter.second

    // An action passes when at least one enabled filter accepts it
    private fun actionPredicate(filters: List<Pair<Filter, Boolean>>): (DebugAction) -> Boolean =
        { debugAction ->
            filters.fold(false) { acc, (filter, enabled) ->
                acc || if (enabled) {
                    // The check skips instanceFilter once an earlier enabled filter has accepted
                    // the action, and disabled filters are never asked.
                    filter.instanceFilter(debugAction)
                } else {
                    false
                }
            }
        }

    /**
     * Marks "All" as selected only when no other filter is selected.
     */
    private fun normalizeFilters(filters: List<Pair<Filter, Boolean>>) =
        filters.map { (filter, enabled) ->
            if (filter == Filter.ALL) {
                // "All" is on exactly when no other filter is on. For example, "Events" on gives
                // "All" off.
                filter to filters.none { it.second && it.first != Filter.ALL }
            } else {
                filter to enabled
            }
        }
}
