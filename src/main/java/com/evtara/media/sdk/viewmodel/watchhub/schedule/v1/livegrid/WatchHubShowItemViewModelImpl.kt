package com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.watchhub.ScheduleLiveChannel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * View model for one show cell in the live grid, built once from a schedule item's content; none
 * of its values change after construction.
 */
internal class WatchHubShowItemViewModelImpl(
    coroutineScope: CoroutineScope,
    content: ScheduleLiveChannel.ScheduleItem.Content,
    onItemTapped: () -> Unit
) : VMDViewModelImpl(coroutineScope), WatchHubShowItemViewModel {

    override val span: Int = content.span
    override val identifier: String = content.id
    /**
     * Live items get the LIVE style and every other item the DARK style.
     */
    override val style: WatchHubShowItemViewModel.Style =
        if (content.isLive) WatchHubShowItemViewModel.Style.LIVE else WatchHubShowItemViewModel.Style.DARK

    // The play icon is only shown for live items
    override val playIcon: VMDImageViewModel = VMDComponents.Image.local(
        if (content.isLocked) ZenvaZoImageResources.VIDEO_LOCK_ICON_WHITE else ZenvaZoImageResources.LIVE_PLAY_BUTTON,
        coroutineScope
    ) {
        // The icon is still picked for non-live items, but hidden, so the lock-or-play choice only
        // ever shows on live items.
        isHidden = !content.isLive
    }

    override val name: VMDTextViewModel = VMDComponents.Text.withContent(content.title, coroutineScope)
    override val duration: VMDTextViewModel = VMDComponents.Text.withContent(content.duration, coroutineScope)
    /**
     * Non-live items get a null action, so only live cells respond to taps.
     */
    override val actionBlock: (() -> Unit)? = if (content.isLive) { { onItemTapped.invoke() } } else null
}
