package com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.row

import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleContentTableWithItemsViewData
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.WatchHubScheduleTableItemViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import kotlinx.coroutines.CoroutineScope

/**
 * The last three constructor parameters default to the view data, so callers may override them
 * without touching the view data.
 */
class WatchHubScheduleTableRowViewModelImpl(
    coroutineScope: CoroutineScope,
    viewData: WatchHubScheduleContentTableWithItemsViewData.TableRowItem,
    override val actionBlock: () -> Unit,
    override val showLiveDecoration: Boolean = viewData.showLiveDecoration,
    override val accessibilityViewData: AccessibilityViewData = viewData.accessibility,
    override val isActionEnabled: Boolean = viewData.isActionEnabled,
) : WatchHubScheduleTableItemViewModelImpl(
    coroutineScope = coroutineScope,
    viewData = viewData,
), WatchHubScheduleTableRowViewModel {
    override val title: VMDTextViewModelImpl = VMDComponents.Text.withContent(
        content = viewData.title,
        coroutineScope = coroutineScope,
    )

    /**
     * Channel logo is loaded from a remote address given by the view data.
     */
    override val channelLogo: VMDImageViewModelImpl = VMDComponents.Image.remote(
        url = viewData.channelLogoUrl,
        coroutineScope = coroutineScope,
    )

    override val startTime: VMDTextViewModelImpl = VMDComponents.Text.withContent(
        content = viewData.startTime,
        coroutineScope = coroutineScope,
    )

    /**
     * Live icon is hidden only when the view data asks to hide missing icons and its resource is
     * none; otherwise a none resource stays visible.
     */
    override val liveIcon: VMDImageViewModel = VMDComponents.Image.local(
        image = viewData.liveIcon,
        coroutineScope = coroutineScope,
    ) { hidden = isIconHidden(viewData, viewData.liveIcon) }

    /**
     * Lock icon follows the same hiding rule as the live icon.
     */
    override val lockIcon: VMDImageViewModel = VMDComponents.Image.local(
        image = viewData.lockIcon,
        coroutineScope = coroutineScope,
    ) { hidden = isIconHidden(viewData, viewData.lockIcon) }

    /**
     * Returns true only when both hideIconsIfNone is set and the resource equals
     * VMDImageResource.none.
     */
    private fun isIconHidden(
        viewData: WatchHubScheduleContentTableWithItemsViewData.TableRowItem,
        imageResource: VMDImageResource,
    ) = viewData.hideIconsIfNone && imageResource == VMDImageResource.none
}
