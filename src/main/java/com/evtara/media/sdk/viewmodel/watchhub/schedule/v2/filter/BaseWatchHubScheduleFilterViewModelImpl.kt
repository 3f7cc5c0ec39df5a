package com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.filter

import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV2Page
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Holds the selected channels as an observable property so subclasses only supply the rest of the
 * filter state; the list starts at the value given to the constructor.
 */
abstract class BaseWatchHubScheduleFilterViewModelImpl(
    selectedChannelsInitialValue: List<LiveScheduleV2Page.ChannelConfiguration>,
    coroutineScope: CoroutineScope
): VMDViewModelImpl(coroutineScope), WatchHubScheduleFilterViewModel {
/**
 * Makes the property follow the given flow; the name-free bind overload below does the same thing.
 */
fun bindSelectedChannels(flow: Flow<List<LiveScheduleV2Page.ChannelConfiguration>>){
    updateProperty(this::selectedChannels, flow)
}
fun flowForSelectedChannels(): Flow<List<LiveScheduleV2Page.ChannelConfiguration>> {
    return flowForProperty(this::selectedChannels)
}
fun bind(selectedChannels: Flow<List<LiveScheduleV2Page.ChannelConfiguration>>){
    updateProperty(this::selectedChannels, selectedChannels)
}
    /**
     * Lazy so the property is created on first use, after the constructor arguments and coroutine
     * scope are in place.
     */
    private val selectedChannelsProperty: VMDFlowProperty<List<LiveScheduleV2Page.ChannelConfiguration>> by lazy {
        emit(selectedChannelsInitialValue, this, coroutineScope)
    }
override var selectedChannels: List<LiveScheduleV2Page.ChannelConfiguration> by selectedChannelsProperty

    /**
     * Adds the property under the key "selectedChannels" on top of the parent's mapping, so it can
     * be looked up by name like inherited properties.
     */
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().also {
            it["selectedChannels"] = selectedChannelsProperty
        }
    }
}
