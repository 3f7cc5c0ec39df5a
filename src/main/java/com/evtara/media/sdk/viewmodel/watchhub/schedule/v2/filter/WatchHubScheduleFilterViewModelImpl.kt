package com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.filter

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV2Page
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV2Page.ChannelConfiguration
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV2Page.SportsFilters
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDPickerViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDContentPickerItemViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDPickerViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextFieldViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardReturnKeyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class WatchHubScheduleFilterViewModelImpl(
    coroutineScope: CoroutineScope,
    i18N: I18N,
    allChannels: List<ChannelConfiguration>,
    private val sportsFilters: SportsFilters,
) : BaseWatchHubScheduleFilterViewModelImpl(allChannels, coroutineScope) {

    companion object {
        /**
         * These keys are picker identifiers and the values written to selectedSportKey, so they
         * must not collide with any configured sport apiKey.
         */
        const val SPORTS_FILER_ALL_SPORTS_KEY = "ALL_SPORTS"
        const val SPORTS_FILER_OTHER_SPORTS_KEY = "OTHER_SPORTS"
    }

    // Picker index 0 selects all channels, each following index selects a single channel
    private val channelsByIndex = (listOf(allChannels) + allChannels.map { listOf(it) }).mapIndexed { index: Int, value: List<ChannelConfiguration> -> index to value }.toMap()
    /**
     * Starts with every channel selected, matching picker index 0.
     */
    private val selectedChannelsState: MutableStateFlow<List<ChannelConfiguration>> = MutableStateFlow(allChannels)
    /**
     * Starts at all-sports, matching the picker's initial item, so no filtering applies until the
     * user picks a sport.
     */
    private val selectedSportKeyState: MutableStateFlow<String> = MutableStateFlow(SPORTS_FILER_ALL_SPORTS_KEY)

    override val searchTextField: VMDTextFieldViewModelImpl = VMDComponents.TextField.withPlaceholder(
        i18N.get(KWordTranslation.WATCH_HUB_LIVE_SCHEDULE_FILTER_SEARCH_PLACEHOLDER),
        coroutineScope,
    ) { configureSearchTextField(this) }
    override val searchTextFieldAccessibility = AccessibilityViewData(i18N.get(KWordTranslation.WATCH_HUB_LIVE_SCHEDULE_FILTER_SEARCH_ACCESSIBILITY))
    override val searchTextFieldText: Flow<String> = searchTextField.flowForProperty(searchTextField::text)
    override val searchTextFieldIcon: VMDImageViewModelImpl = VMDComponents.Image.local(ZenvaZoImageResources.MAGNIFYING_GLASS, coroutineScope)
    override val searchTextFieldClearButton: VMDButtonViewModelImpl<VMDImageContent> = VMDComponents.Button.withImage(
        image = ZenvaZoImageResources.SEARCH_CANCEL,
        coroutineScope = coroutineScope,
    ) { configureClearButton(this@WatchHubScheduleFilterViewModelImpl, this) }

    //region LiveScheduleChannelsPicker

    override val channelsPicker: VMDPickerViewModel<VMDContentPickerItemViewModelImpl<VMDTextContent>> = run {
        val placeholder = i18N.get(KWordTranslation.SCHEDULE_ALL_CHANNELS)
        // Item order must match channelsByIndex: the all-channels placeholder first, then channels
        // in the order of allChannels. Identifiers are the displayed text, so two channels with
        // the same uppercased name get the same identifier.
        val pickerItems = listOf(listOf(placeholder), allChannels.map { it.displayName.uppercase() }).flatten()
            .map { pickerItemIdentifier -> VMDContentPickerItemViewModelImpl(coroutineScope = coroutineScope, identifier = pickerItemIdentifier, content = VMDTextContent(pickerItemIdentifier)) }
        VMDComponents.Picker.withElements(
            coroutineScope,
            pickerItems,
            placeholder,
        ) {
            configureChannelsPicker(coroutineScope, allChannels, this)
        }
    }

    override val channelsPickerText: VMDTextViewModel = VMDComponents.Text.withContent(
        flow = ChannelTextFlowMapper(channelsPicker.flowForProperty(channelsPicker::selectedIndex), this),
        coroutineScope = coroutineScope
    )
    override val channelsPickerIcon: VMDImageViewModel = VMDComponents.Image.local(ZenvaZoImageResources.DROPDOWN_ARROW, coroutineScope)

    //endregion

    //region LiveScheduleSportsPicker

    override val sportsPicker: VMDPickerViewModel<VMDContentPickerItemViewModelImpl<VMDTextContent>> = run {
        // The first item is all-sports and the last is other-sports, with the configured sports
        // between them. Each item's identifier is the apiKey that is written to selectedSportKey.
        val pickerItems = listOfNotNull(
            LiveScheduleV2Page.SportFilter(apiKey = SPORTS_FILER_ALL_SPORTS_KEY, displayValue = i18N.get(KWordTranslation.SCHEDULE_ALL_SPORTS)),
            *sportsFilters.sports.toTypedArray(),
            LiveScheduleV2Page.SportFilter(apiKey = SPORTS_FILER_OTHER_SPORTS_KEY, displayValue = i18N.get(KWordTranslation.SCHEDULE_OTHER_SPORTS))
        ).map { sportFilter -> VMDContentPickerItemViewModelImpl(coroutineScope = coroutineScope, identifier = sportFilter.apiKey, content = VMDTextContent(sportFilter.displayValue)) }

        VMDComponents.Picker.withElements(
            coroutineScope,
            pickerItems,
            SPORTS_FILER_ALL_SPORTS_KEY,
        ) {
            configureSportsPicker(coroutineScope, this@WatchHubScheduleFilterViewModelImpl, this)
        }
    }

    override val sportsPickerText: VMDTextViewModel = VMDComponents.Text.withContent(
        flow = SportTextFlowMapper(sportsPicker.flowForProperty(sportsPicker::selectedIndex), this),
        coroutineScope = coroutineScope
    )
    override val sportsPickerIcon: VMDImageViewModel = VMDComponents.Image.local(ZenvaZoImageResources.DROPDOWN_ARROW, coroutineScope)

    //endregion

    init {
        // Runs after every property above is initialized, so the base class observes the backing
        // state that the pickers write to.
        bindSelectedChannels(selectedChannelsFlow)
    }

    //region Channels Picker

    private class ChannelTextFlowMapper(private val flow: Flow<Int>, private val impl: WatchHubScheduleFilterViewModelImpl) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) =
            flow.collect(ChannelTextMapCollector(collector, impl))
    }

    private class ChannelTextMapCollector(private val collector: FlowCollector<String>, private val impl: WatchHubScheduleFilterViewModelImpl) : FlowCollector<Int> {
        /**
         * An index with no matching element, such as no selection, shows empty text.
         */
        override suspend fun emit(value: Int) = collector.emit((impl.channelsPicker.elements.getOrNull(value)?.content?.text ?: ""))
    }

    private fun configureChannelsPicker(
        coroutineScope: CoroutineScope,
        allChannels: List<ChannelConfiguration>,
        channelsPickerViewModelImpl: VMDPickerViewModelImpl<VMDContentPickerItemViewModelImpl<VMDTextContent>>
    ) {
        coroutineScope.launch {
            // Skip the initial selection, only react to changes
            channelsPickerViewModelImpl.flowForProperty(channelsPickerViewModelImpl::selectedIndex)
                .drop(1)
                .collect(ChannelSelectionCollector(this@WatchHubScheduleFilterViewModelImpl))
        }

        // Only one channel (or none) leaves nothing to choose between, so the picker is hidden.
        // With two channels the picker shows three items: the all-channels entry plus one per
        // channel.
        channelsPickerViewModelImpl.hidden = allChannels.size <= 1
    }

    private class ChannelSelectionCollector(private val impl: WatchHubScheduleFilterViewModelImpl) : FlowCollector<Int> {
        override suspend fun emit(value: Int) = onChannelIndexChanged(value)

        private suspend fun onChannelIndexChanged(channelIndex: Int) {
            // An index outside the map, such as a cleared selection, leaves the current channel
            // selection unchanged.
            impl.channelsByIndex[channelIndex]?.let {
                impl.selectedChannelsFlow.value = it
            }
        }
    }

    //endregion


    //region SearchTextField

    private fun configureSearchTextField(VMDTextField: VMDTextFieldViewModelImpl) {
        VMDTextField.keyboardReturnKeyType = VMDKeyboardReturnKeyType.Search
        VMDTextField.autoCorrect = false
    }

    private fun configureClearButton(impl: WatchHubScheduleFilterViewModelImpl, clearButton: VMDButtonViewModelImpl<VMDImageContent>) {
        // The clear button is hidden whenever the search text is empty, and appears once any text
        // is typed.
        clearButton.bindHidden(EmptyTextFlowMapper(impl.searchTextFieldText))
        clearButton.actionBlock = { clearSearchText(impl) }
    }

    private fun clearSearchText(impl: WatchHubScheduleFilterViewModelImpl) {
        // Emptying the text also hides the clear button through the binding on
        // searchTextFieldText.
        impl.searchTextField.text = ""
    }

    private class EmptyTextFlowMapper(private val flow: Flow<String>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(EmptyTextMapCollector(collector))
    }

    private class EmptyTextMapCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<String> {
        override suspend fun emit(value: String) = collector.emit(value.isEmpty())
    }

    //endregion

    //region Sports Picker
    private class SportTextFlowMapper(private val flow: Flow<Int>, private val impl: WatchHubScheduleFilterViewModelImpl) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) =
            flow.collect(SportTextMapCollector(collector, impl))
    }

    private class SportTextMapCollector(private val collector: FlowCollector<String>, private val impl: WatchHubScheduleFilterViewModelImpl) : FlowCollector<Int> {
        /**
         * An index with no matching element shows empty text rather than failing.
         */
        override suspend fun emit(value: Int) = collector.emit((impl.sportsPicker.elements.getOrNull(value)?.content?.text ?: ""))
    }

    private fun configureSportsPicker(
        coroutineScope: CoroutineScope,
        impl: WatchHubScheduleFilterViewModelImpl,
        sportsPickerViewModelImpl: VMDPickerViewModelImpl<VMDContentPickerItemViewModelImpl<VMDTextContent>>
    ) {
        coroutineScope.launch {
            // Skip the initial selection, only react to changes
            sportsPickerViewModelImpl.flowForProperty(sportsPickerViewModelImpl::selectedIndex)
                .drop(1)
                .collect(SportSelectionCollector(sportsPickerViewModelImpl, impl))
        }

        // Hidden when sports filtering is disabled or no sports are configured, because only the
        // all-sports and other-sports entries would remain.
        sportsPickerViewModelImpl.hidden = !impl.sportsFilters.enabled || impl.sportsFilters.sports.isEmpty()
    }

    private class SportSelectionCollector(private val picker: VMDPickerViewModelImpl<VMDContentPickerItemViewModelImpl<VMDTextContent>>, private val impl: WatchHubScheduleFilterViewModelImpl) : FlowCollector<Int> {
        override suspend fun emit(value: Int) = onSportIndexChanged(value)

        private suspend fun onSportIndexChanged(channelIndex: Int) {
            // An index with no matching element leaves the selected sport key unchanged.
            picker.elements.getOrNull(channelIndex)?.let { selectedFilter ->
                impl.selectedSportKey.value = selectedFilter.identifier
            }
        }
    }
    //endregion

    override val hasChannelFilter
        get() = channelsPicker.selectedIndex != 0

    override val selectedChannelsFlow: MutableStateFlow<List<LiveScheduleV2Page.ChannelConfiguration>>
        get() = selectedChannelsState
    override val selectedSportKey: MutableStateFlow<String>
        get() = selectedSportKeyState
}
