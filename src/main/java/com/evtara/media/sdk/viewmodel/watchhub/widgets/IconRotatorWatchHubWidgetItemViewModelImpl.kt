package com.evtara.media.sdk.viewmodel.watchhub.widgets

import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.components.vmd.VMDTextImageDescriptorPairContent
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

class IconRotatorWatchHubWidgetItemViewModelImpl(
    private val leagueItem: WatchHubWidgetViewData.IconRotatorWatchHubWidgetViewData.Item.LeagueItem,
    onLeagueTapped: (WatchHubWidgetViewData.IconRotatorWatchHubWidgetViewData.Item.LeagueItem) -> Unit,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope),
    IconRotatorWatchHubWidgetItemViewModel {
    /**
     * Assigned once in init, because the button's action needs the constructor's tap callback.
     */
    override val item: VMDButtonViewModel<VMDTextImageDescriptorPairContent>
    /**
     * Screen readers get the league's own label rather than text derived from the name.
     */
    override val accessibility = AccessibilityViewData(label = leagueItem.accessibilityLabel)

    init {
        // The button shows the league name beside a remote image loaded from the league's image
        // URL.
        item = VMDButtonViewModelImpl(
            coroutineScope,
            VMDTextImageDescriptorPairContent(leagueItem.name, VMDImageDescriptor.Remote(leagueItem.imageUrl))
        ).apply {
            // The tap forwards this item's league, so one shared callback can serve every item in
            // the rotator.
            actionBlock = { onLeagueTapped.invoke(leagueItem) }
        }
    }
}
