package com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.filter

import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV2Page
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDPickerViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDContentPickerItemViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import kotlinx.coroutines.flow.Flow

/**
 * Filter state for the schedule: a channel picker, a sport picker and a free-text search, each
 * with its own icon and label.
 */
interface WatchHubScheduleFilterViewModel : VMDViewModel {
    val channelsPicker: VMDPickerViewModel<VMDContentPickerItemViewModelImpl<VMDTextContent>>
    val channelsPickerIcon: VMDImageViewModel
    val channelsPickerText: VMDTextViewModel
    val hasChannelFilter: Boolean
    val searchTextField: VMDTextFieldViewModel
    val searchTextFieldAccessibility: AccessibilityViewData
    val searchTextFieldClearButton: VMDButtonViewModel<VMDImageContent>
    val searchTextFieldIcon: VMDImageViewModel
    /**
     * Stream of the search text, for consumers that react to typing without reading the text field
     * directly.
     */
    val searchTextFieldText: Flow<String>
    /**
     * Current channel selection as a plain value; selectedChannelsFlow carries the same selection
     * as a stream for observers.
     */
    val selectedChannels: List<LiveScheduleV2Page.ChannelConfiguration>
    val selectedChannelsFlow: Flow<List<LiveScheduleV2Page.ChannelConfiguration>>
    /**
     * Stream of the key of the chosen sport, rather than the picker item itself.
     */
    val selectedSportKey: Flow<String>
    val sportsPicker: VMDPickerViewModel<VMDContentPickerItemViewModelImpl<VMDTextContent>>
    val sportsPickerIcon: VMDImageViewModel
    val sportsPickerText: VMDTextViewModel
}
