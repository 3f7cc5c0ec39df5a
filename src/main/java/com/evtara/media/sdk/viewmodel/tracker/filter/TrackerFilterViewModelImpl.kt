package com.evtara.media.sdk.viewmodel.tracker.filter

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.coroutines.SportsDispatchers
import com.evtara.media.sdk.model.configuration.navigation.page.TrackerPage
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.TrackerPickerUseCase
import com.evtara.media.sdk.usecase.sportstracker.TrackerFilterViewData
import com.evtara.media.sdk.usecase.sportstracker.draft.DraftTrackerViewData
import com.evtara.media.sdk.usecase.sportstracker.filter.PickerViewData
import com.evtara.media.sdk.viewmodel.components.vmd.SportsDropDownPickerImpl
import com.evtara.media.sdk.viewmodel.components.vmd.SportsTextFieldViewModelImpl
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDPickerViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDContentPickerItemViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextFieldViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardReturnKeyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TrackerFilterViewModelImpl(
    leagueDatacrunchId: String,
    filters: List<TrackerPage.Filter>,
    selectedFilterValues: MutableStateFlow<TrackerFilterViewData>,
    draftSeasons: Flow<List<Int>>,
    draftSections: Flow<List<DraftTrackerViewData.SectionViewData>>,
    trackerPickerUseCase: TrackerPickerUseCase,
    i18N: I18N,
    coroutineScope: CoroutineScope,
) : BaseTrackerFilterViewModelImpl(
    emptyList(),
    coroutineScope,
) {
    private val leagueId = leagueDatacrunchId
    private val pickerUseCase = trackerPickerUseCase

    private val combinedViewData = combine(selectedFilterValues, draftSeasons, draftSections) { selectedData, seasons, sections: List<DraftTrackerViewData.SectionViewData> ->
        pickerUseCase.viewData(filters, selectedData, seasons, sections, leagueId)
    }

    /**
     * Pickers are rebuilt only when the computed view data changes. Each rebuild reads the current
     * selection so the new picker opens on the value already chosen.
     */
    private val pickersFlow = combinedViewData.distinctUntilChanged().map { pickerViewDataList ->
        pickerViewDataList.map { pickerViewData ->
            createPicker(
                pickerViewData,
                when (pickerViewData.filter) {
                    is TrackerPage.Filter.Round -> selectedFilterValues.value.selectedRound?.toString()
                    is TrackerPage.Filter.Season -> selectedFilterValues.value.selectedSeason?.toString()
                    is TrackerPage.Filter.Team -> selectedFilterValues.value.selectedCompetitorSeoIdentifier
                    is TrackerPage.Filter.Signing -> selectedFilterValues.value.selectedAcquisitionType
                    is TrackerPage.Filter.Contract -> selectedFilterValues.value.selectedContractType
                    is TrackerPage.Filter.Trade -> selectedFilterValues.value.selectedAcquisitionType
                    is TrackerPage.Filter.Position -> selectedFilterValues.value.selectedPosition
                }
            )
        }
    }

    /**
     * The list starts empty, so flatMapLatest first combines zero flows. Any new picker list
     * cancels the old combine and follows the new pickers' selections.
     */
    private val pickerSelections = flowForPickers().stateIn(coroutineScope, SharingStarted.WhileSubscribed(), emptyList())
        .flatMapLatest { pickerList ->
            combine(
                pickerList.map { it.picker.flowForProperty(it.picker::selectedIndex) }
            ) {
                // Each index pairs a picker with its own selected index. An index outside its
                // elements, such as nothing selected, turns into null, which means no filter for
                // that picker.
                it.mapIndexed { index, selectedIndex ->
                    pickerList.getOrNull(index)?.picker?.elements?.getOrNull(selectedIndex)?.let {
                        // The default option means no filter is applied
                        (it as VMDContentPickerItemViewModelImpl<*>).identifier.takeUnless { id ->
                            id == "DEFAULT_VALUE"
                        }
                    }
                }
            }
        }

    /**
     * Position in the selection list is read as position in filters, so this assumes the use case
     * returns one picker per filter in the same order. If it drops or reorders a filter,
     * selections land on the wrong field, and an extra picker makes filters[index] throw.
     */
    private val filterData = pickerSelections.map { selectedValues ->
        selectedValues.mapIndexed { index, selected ->
            when (filters[index]) {
                is TrackerPage.Filter.Round -> TrackerFilterViewData(selectedRound = selected?.toIntOrNull())
                is TrackerPage.Filter.Position -> TrackerFilterViewData(selectedPosition = selected)
                is TrackerPage.Filter.Team -> TrackerFilterViewData(selectedCompetitorSeoIdentifier = selected)
                is TrackerPage.Filter.Signing -> TrackerFilterViewData(selectedAcquisitionType = selected)
                is TrackerPage.Filter.Contract -> TrackerFilterViewData(selectedContractType =  selected)
                is TrackerPage.Filter.Trade -> TrackerFilterViewData(selectedAcquisitionType = selected)
                is TrackerPage.Filter.Season -> TrackerFilterViewData(selectedSeason = selected?.toIntOrNull())
            }

        }
    }

    private val searchTextField = VMDComponents.TextField.withPlaceholder(
        i18N[KWordTranslation.TRACKER_SEARCH_PLACEHOLDER].uppercase(),
        coroutineScope
    ) { configureSearchField(this) }

    private val searchTextFlow = searchTextField.flowForProperty(searchTextField::text)

    private val clearButton = VMDComponents.Button.withImage(
        ZenvaZoImageResources.SEARCH_CANCEL,
        coroutineScope
    ) { bindClearButton(this) }

    override val searchField = SportsTextFieldViewModelImpl(
        coroutineScope,
        searchTextField,
        clearButton,
        VMDComponents.Image.local(ZenvaZoImageResources.MAGNIFYING_GLASS, coroutineScope)
    )

    init {
        bindPickers(pickersFlow)

        // This runs on the default dispatcher for the life of coroutineScope. collectLatest drops
        // a pending write when a newer merge arrives.
        coroutineScope.launch(SportsDispatchers.default) {
            combine(
                filterData.distinctUntilChanged(),
                searchTextFlow
            ) { filtersData, searchText ->
                // Each picker sets one field; later non-null values win
                var mergedFilters = TrackerFilterViewData()
                // An empty search box becomes null, so an empty string never reaches the filter as
                // a search term.
                mergedFilters = mergedFilters.copy(searchText = searchText.takeIf { it.isNotEmpty() })
                // The fields are merged in the order of filters. When two pickers set the same
                // field, such as Signing and Trade, the later non-null one wins. A null never
                // clears an earlier value.
                filtersData.forEach { data ->
                    mergedFilters = mergedFilters.copy(
                        selectedCompetitorSeoIdentifier = data.selectedCompetitorSeoIdentifier ?: mergedFilters.selectedCompetitorSeoIdentifier,
                        selectedSeason = data.selectedSeason ?: mergedFilters.selectedSeason,
                        selectedRound = data.selectedRound ?: mergedFilters.selectedRound,
                        selectedPosition = data.selectedPosition ?: mergedFilters.selectedPosition,
                        selectedAcquisitionType = data.selectedAcquisitionType ?: mergedFilters.selectedAcquisitionType,
                        selectedContractType = data.selectedContractType ?: mergedFilters.selectedContractType,
                    )
                }
                mergedFilters
            }.collectLatest {
                // Writing here feeds back into combinedViewData through selectedFilterValues.
                // distinctUntilChanged on the view data and on filterData keeps an unchanged
                // result from rebuilding the pickers and rewriting the state again.
                selectedFilterValues.value = it
            }
        }
    }

    private fun bindClearButton(vm: VMDButtonViewModelImpl<*>) {
        // The clear button is hidden only while the search text is empty.
        vm.bindHidden(searchTextFlow.map { text -> text.isEmpty() })
        vm.setAction { clearSearchText() }
    }

    private fun clearSearchText() {
        searchTextField.text = ""
    }

    private fun configureSearchField(vm: VMDTextFieldViewModelImpl) {
        vm.keyboardReturnKeyType = VMDKeyboardReturnKeyType.Search
        vm.autoCorrect = false
    }

    /**
     * By default, selecting an item runs no extra action. The chosen value is read from
     * selectedIndex instead.
     */
    private fun createPicker(pickerViewData: PickerViewData, initialSelectedId: String?, closure: (VMDPickerViewModel<*>) -> Unit = { picker -> ignoreSelection(picker) }): SportsDropDownPickerImpl {
        val viewModelTitle = VMDComponents.Text.withContent(pickerViewData.pickerText, coroutineScope)
        val viewModelIcon = VMDComponents.Image.local(pickerViewData.pickerIcon, coroutineScope)
        val elements = pickerViewData.options.map { option ->
            VMDContentPickerItemViewModelImpl(coroutineScope, VMDTextContent(option.label), identifier = option.value)
        }
        // initialSelectedId is matched against option.value, because that is the identifier given
        // to each element.
        val viewModelPicker = VMDComponents.Picker.withElements(coroutineScope, elements, initialSelectedId, closure)
        return SportsDropDownPickerImpl(coroutineScope, viewModelTitle, viewModelIcon, viewModelPicker)
    }

    private fun ignoreSelection(picker: VMDPickerViewModel<*>) {}
}
