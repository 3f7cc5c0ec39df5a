package com.evtara.media.sdk.viewmodel.statistics.filter

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.domain.FiltersCollection
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.view
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Keeps two option sets: current edits and applied ones. Apply copies current into applied, while
 * close and dismiss copy applied back into current.
 */
class StatisticsFilterBottomSheetViewModelImpl(
        filtersCollection: Publisher<FiltersCollection>,
        i18N: I18N,
        filtersBottomSheetListener: FiltersBottomSheetListener,
        cancellableManager: CancellableManager
) : MutableViewModel(), StatisticsFilterBottomSheetViewModel {
    override val close = button {
        action = just(ViewModelAction { cancelFilters(filtersBottomSheetListener) })
        imageResource = just(StateSelector(ZenvaZoImageResources.CLOSE))
    }
    override val title = label {
        text = just(i18N.get(KWordTranslation.STATS_FILTER_TITLE))
    }
    override val apply = button {
        action = just(ViewModelAction { applyFilters(filtersBottomSheetListener) })
        text = just(i18N.get(KWordTranslation.APPLY_BUTTON))
    }
    override val filter = StatisticsFilterViewModelImpl(filtersCollection, cancellableManager)
    override val loading = view {
        // Loading is shown exactly while the filter list is hidden.
        hidden = filter.hidden.reverse()
    }
    override val resetFilter = button {
        action = just(ViewModelAction { resetToDefaults() })
        text = just(i18N.get(KWordTranslation.RESET_FILTER_BUTTON))
    }

    /**
     * Must be called to start the filter's own setup.
     */
    fun onReady() {
        filter.onReady()
    }

    /**
     * Changes only the current options. Nothing is applied until the apply button runs.
     */
    private fun resetToDefaults() {
        filter.setDefaultFilters()
    }

    private fun applyFilters(filtersBottomSheetListener: FiltersBottomSheetListener) {
        // Commit the edits before closing, so a later dismiss reverts to these values.
        filter.appliedFilterOptions.value = filter.currentFilterOptions.value
        filtersBottomSheetListener.closeFilters()
    }

    private fun cancelFilters(filtersBottomSheetListener: FiltersBottomSheetListener) {
        // Discard unapplied edits, then close.
        revertToApplied()
        filtersBottomSheetListener.closeFilters()
    }

    /**
     * Same revert as the close button, so edits are dropped however the sheet goes away.
     */
    override fun onDismiss() {
        revertToApplied()
    }

    private fun revertToApplied() {
        filter.currentFilterOptions.value = filter.appliedFilterOptions.value
    }
}
