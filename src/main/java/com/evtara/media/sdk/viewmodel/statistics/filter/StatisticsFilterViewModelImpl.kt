package com.evtara.media.sdk.viewmodel.statistics.filter

import com.evtara.media.sdk.extensions.filterValuesNotNull
import com.evtara.media.sdk.model.domain.FiltersCollection
import com.evtara.media.sdk.viewmodel.components.listLabel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLabelListItemViewModel
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import org.reactivestreams.Publisher

class StatisticsFilterViewModelImpl(
    private val filtersCollection: Publisher<FiltersCollection>,
    private val cancellableManager: CancellableManager
) : MutableListViewModel<ListItemViewModel>(), StatisticsFilterViewModel {

    companion object {
        private fun updateFilter(impl: StatisticsFilterViewModelImpl, field: String, value: String) {
            // The new field/value pair is merged with the current options; which side wins on a
            // duplicate field depends on mergeWith.
            impl.currentFilterOptions.value = FilterOptions(mapOf(field to value)).mergeWith(impl.currentFilterOptions.value)
        }

        private fun configureGroupLabel(group: FiltersCollection.Group, label: MutableLabelListItemViewModel) {
            label.text = just(group.title)
        }

        private fun mapItems(impl: StatisticsFilterViewModelImpl, pairs: Pair<FiltersCollection, FilterOptions>): List<ListItemViewModel> {
            return impl.createItems(pairs.first, pairs.second)
        }

        private fun hasNoGroups(filtersCollection: FiltersCollection): Boolean {
            return filtersCollection.groups.isEmpty()
        }

        /**
         * Resets both current and applied options to the same defaults, dropping any edits.
         */
        private fun applyDefaultFilters(impl: StatisticsFilterViewModelImpl, filtersCollection: FiltersCollection) {
            val groups = filtersCollection.groups

            // Each filter defaults to its first option; filters without options are left out
            val defaultValues = groups.fold(emptyMap<String, String>()) { values, group ->
                values + group.filters.associate { it.field to it.options.firstOrNull()?.value }.filterValuesNotNull()
            }

            val options = FilterOptions(defaultValues)
            impl.currentFilterOptions.value = options
            impl.appliedFilterOptions.value = options
        }
    }

    override val currentFilterOptions: BehaviorSubject<FilterOptions> = Publishers.behaviorSubject(FilterOptions())
    override val appliedFilterOptions: BehaviorSubject<FilterOptions> = Publishers.behaviorSubject(FilterOptions())

    /**
     * Items are rebuilt for every collection or option change; shared() keeps a single upstream
     * subscription for all observers.
     */
    override var elements: Publisher<List<ListItemViewModel>> = filtersCollection
        .safeCombine(currentFilterOptions)
        .map { mapItems(this, it) }
        .shared()

    /**
     * Hidden until the first collection arrives, then hidden only when it has no groups.
     */
    override var hidden: Publisher<Boolean> = filtersCollection
        .map { hasNoGroups(it) }
        .startWith(true)

    fun onReady() {
        setDefaultFilters()
    }

    fun setDefaultFilters() {
        // Only the first collection sets defaults; later emissions leave the options as they are.
        filtersCollection.first().subscribe(cancellableManager) { collection ->
            applyDefaultFilters(this, collection)
        }
    }

    private fun createItems(filtersCollection: FiltersCollection, filterOptions: FilterOptions): List<ListItemViewModel> {
        val viewModels = mutableListOf<ListItemViewModel>()
        filtersCollection.groups.forEach { group ->
            viewModels += createGroupItems(group, filterOptions)
        }
        return viewModels
    }

    private fun createFilterItems(items: List<FiltersCollection.FilterItem>, options: FilterOptions): List<ListItemViewModel> {
        // Each item receives the currently selected value for its field, or null when none is set.
        return items.map { item ->
            StatisticsFilterItemViewModelImpl(item, options[item.field]) { field, value ->
                updateFilter(this, field, value)
            }
        }
    }

    private fun createGroupItems(group: FiltersCollection.Group, options: FilterOptions): List<ListItemViewModel> {
        // Each group yields a header label followed by its filter items, in the group's order.
        return mutableListOf<ListItemViewModel>().apply {
            add(listLabel(group.title) { configureGroupLabel(group, this) })
            addAll(createFilterItems(group.filters, options))
        }
    }
}
