@file:JvmName("WatchHubUseCaseImplKt")

package com.evtara.media.sdk.usecase.watchhub

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.getFirstError
import com.dralanor.trikot.datasources.extensions.isAnyDataStateError
import com.dralanor.trikot.datasources.extensions.isAnyDataStatePending
import com.dralanor.trikot.datasources.extensions.value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

// Pending or error as soon as any widget is; otherwise the flattened, valid widgets with fresh positions.
internal fun Iterable<Flow<DataState<WatchHubWidgetViewData, Throwable>>>.combineData(): Flow<DataState<List<WatchHubWidgetViewData>, Throwable>> {
    return combine(this) { states ->
        when {
            // Pending is checked before error, so a single pending widget hides another widget's
            // error until it settles.
            isAnyDataStatePending(*states) -> DataState.pending(null)
            isAnyDataStateError(*states) -> DataState.error(getFirstError(*states), null)
            else -> {
                // Composites are expanded before invalid entries are filtered, so invalid children
                // inside a composite get removed as well.
                val widgetViewData = states.mapNotNull { it.value() }

                DataState.data(
                    widgetViewData.flatComposites().filterInvalidWidgets().recalculateWidgetsPositions()
                )
            }
        }
    }
}

internal fun List<WatchHubWidgetViewData>.filterInvalidWidgets(): List<WatchHubWidgetViewData> = this.filterNot { it is WatchHubWidgetViewData.InvalidWatchHubWidgetViewData }

internal fun List<WatchHubWidgetViewData>.flatComposites(): List<WatchHubWidgetViewData> {
    return this.flatMap {
        when (it) {
            is WatchHubWidgetViewData.CompositeWatchHubWidgetViewData -> it.items
            else -> listOf(it)
        }
    }
}

internal fun List<WatchHubWidgetViewData>.recalculateWidgetsPositions(): List<WatchHubWidgetViewData> {
    // Positions are reassigned after filtering so they stay contiguous from zero; for example kept
    // widgets from config slots 0, 2 and 5 become 0, 1 and 2.
    return this.mapIndexed { index, viewData -> viewData.updatePosition(index) }
}
