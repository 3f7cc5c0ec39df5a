package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.streams.IRetryablePublisher
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.SectionViewModel
import com.evtara.media.sdk.viewmodel.components.EmptyViewData
import com.evtara.media.sdk.viewmodel.components.EmptyViewModel
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory
import com.evtara.media.sdk.viewmodel.components.list
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLoadingViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableRetryableErrorViewModel
import com.evtara.media.sdk.viewmodel.refresh.RefreshableDataViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

open class SectionsViewModelImpl(
    i18N: I18N,
    errorUseCase: ErrorUseCase,
    analyticsUseCase: AnalyticsUseCase,
    analyticsConst: String,
    data: IRetryablePublisher<DataState<List<SectionViewModel>, Throwable>>,
    emptyViewModelFactory: EmptyViewModelFactory,
    emptyViewData: EmptyViewData
) : MutableViewModel(), SectionsViewModel, RefreshableDataViewModel<List<SectionViewModel>> {

    companion object {
        private fun setupFlattenedList(
            sectionsViewModelImpl: SectionsViewModelImpl,
            listViewModel: MutableListViewModel<ListItemViewModel>
        ) {
            // Follows sections, so the flat list only updates when data carries a value, not on
            // pending or error states.
            listViewModel.elements = sectionsViewModelImpl.sections.map { sections ->
                flattenSections(
                    sections
                )
            }
        }

        /**
         * Each section contributes its header then its items, e.g. two sections with 2 and 3 items
         * yield 7 rows; an empty sections list yields an empty list.
         */
        private fun flattenSections(sections: List<SectionViewModel>): List<ListItemViewModel> {
            val flattenedItems = mutableListOf<ListItemViewModel>()
            sections.forEach { section ->
                flattenedItems.addAll(listOf(section.header) + section.items)
            }
            return flattenedItems
        }

        private fun createLoadingViewModel(i18N: I18N, sectionsViewModelImpl: SectionsViewModelImpl): MutableLoadingViewModel {
            val title = just(i18N.get(KWordTranslation.LOADING_TITLE))
            return MutableLoadingViewModel(title).apply {
                // Loading view is visible only while the data state is pending.
                hidden = sectionsViewModelImpl.data.map { isNotPending(it) }
            }
        }

        private fun isNotPending(state: DataState<List<SectionViewModel>, Throwable>) = !state.isPending()

        // The empty view is only shown once loading is done and the loaded sections are empty
        private fun isEmptyHidden(state: DataState<List<SectionViewModel>, Throwable>): Boolean {
            // Pending states and states without data keep the empty view hidden, so an error never
            // shows it.
            if (!state.isPending() && state.hasData()) {
                val sections = state.value()
                if (sections.isNullOrEmpty()) {
                    return false
                }
            }
            return true
        }

        private fun createRetryableError(
            i18N: I18N,
            errorUseCase: ErrorUseCase,
            sectionsViewModelImpl: SectionsViewModelImpl,
            analyticsUseCase: AnalyticsUseCase,
            analyticsConst: String
        ): MutableRetryableErrorViewModel<List<SectionViewModel>> {
            // Retry targets the same data publisher that feeds the sections, and the error view
            // has no extra action.
            return MutableRetryableErrorViewModel(
                just(i18N),
                errorUseCase,
                sectionsViewModelImpl.data,
                just(ViewModelAction.none),
                analyticsUseCase,
                analyticsConst
            )
        }
    }

    /**
     * Final so the lazy loading and error view models, which read data through this reference,
     * cannot see an overridden value.
     */
    final override val data = data

    override val sections: Publisher<List<SectionViewModel>> = data.filterValue()

    override val flattenedSectionItems: ListViewModel<ListItemViewModel> = list<ListItemViewModel> { setupFlattenedList(this@SectionsViewModelImpl, this) }

    /**
     * Lazy so this is not captured before construction has finished.
     */
    override val loadingViewModel by lazy { createLoadingViewModel(i18N, this) }

    override val retryableError by lazy {
        createRetryableError(
            i18N = i18N,
            errorUseCase = errorUseCase,
            sectionsViewModelImpl = this,
            analyticsUseCase = analyticsUseCase,
            analyticsConst = analyticsConst
        )
    }

    /**
     * The empty view shows only when loading ended with a null or empty list.
     */
    override val empty: EmptyViewModel = emptyViewModelFactory.createEmptyViewModel(
        emptyViewData,
        data.map { isEmptyHidden(it) }
    )
}
