package com.evtara.media.sdk.viewmodel.watchhub.widgets

import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the icon rotator widget, turning each league entry of the view data into an item view
 * model.
 */
class IconRotatorWatchHubWidgetViewModelImpl(
    viewData: WatchHubWidgetViewData.IconRotatorWatchHubWidgetViewData,
    coroutineScope: CoroutineScope,
    onLeagueTapped: (WatchHubWidgetViewData.IconRotatorWatchHubWidgetViewData.Item.LeagueItem) -> Unit
) : VMDViewModelImpl(coroutineScope), WatchHubWidgetViewModel.IconRotator {
    override val identifier: String = viewData.id
    /**
     * Item order and count follow the view data as given; an empty list gives a widget with no
     * items.
     */
    override val items: List<IconRotatorWatchHubWidgetItemViewModel> = viewData.items.map {
        // Every item type needs a branch here, so a new item kind must be mapped before this
        // compiles.
        when(it) {
            is WatchHubWidgetViewData.IconRotatorWatchHubWidgetViewData.Item.LeagueItem -> {
                IconRotatorWatchHubWidgetItemViewModelImpl(it,onLeagueTapped,coroutineScope)
            }
        }
    }
    override val accessibility: AccessibilityViewData = AccessibilityViewData(label = viewData.accessibilityLabel)
}
