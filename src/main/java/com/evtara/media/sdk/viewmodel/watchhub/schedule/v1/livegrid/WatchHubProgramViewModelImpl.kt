package com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.usecase.watchhub.ScheduleLiveChannel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

internal class WatchHubProgramViewModelImpl(
    coroutineScope: CoroutineScope,
    scheduleLiveChannel: ScheduleLiveChannel,
    onItemTapped: () -> Unit,
    viewModelFactory: VMDViewModelFactory
) : VMDViewModelImpl(coroutineScope), WatchHubProgramViewModel {

    val elements: List<IdentifiableGridSpanViewModel>

    override val shows: VMDListViewModel<IdentifiableGridSpanViewModel>

    /**
     * Channels are identified by image URL, so two channels with the same URL would share an
     * identifier.
     */
    override val identifier: String = scheduleLiveChannel.imageUrl

    init {
        // Output keeps the schedule's order and length, one cell per item.
        elements = scheduleLiveChannel.schedule.mapIndexed { index, scheduleItem ->
            when (scheduleItem) {
                is ScheduleLiveChannel.ScheduleItem.Content ->
                viewModelFactory.createWatchHubShowItemViewModel(
                    coroutineScope,
                    scheduleItem,
                    onItemTapped
                )
                is ScheduleLiveChannel.ScheduleItem.Blank ->
                    viewModelFactory.createWatchHubBlankShowItemViewModel(
                        coroutineScope,
                        "$index",
                        scheduleItem.span
                    )
                is ScheduleLiveChannel.ScheduleItem.Pending ->
                    viewModelFactory.createWatchHubPendingShowItemViewModel(
                        coroutineScope,
                        "$index",
                        scheduleItem.span
                    )
                is ScheduleLiveChannel.ScheduleItem.Error ->
                    viewModelFactory.createWatchHubErrorShowItemViewModel(
                        coroutineScope,
                        "$index",
                        scheduleItem.span
                    )
            }
        }

        // The list is built once from the schedule at construction; a changed schedule needs a new
        // view model.
        shows = VMDComponents.List.of(*elements.toTypedArray(), coroutineScope = coroutineScope)
    }

}
