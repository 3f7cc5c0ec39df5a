package com.evtara.media.sdk.viewmodel.statistics.filter

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.label
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Summary row for the statistics filters: a title that reflects how many filters are active, plus
 * a button that opens the filter screen.
 */
internal class StatisticsFilterSummaryViewModelImpl(
    i18N: I18N,
    openFiltersAction: ViewModelAction,
    override val activeFiltersCount: Publisher<Int>
) : MutableViewModel(), StatisticsFilterSummaryViewModel {

    companion object {
        /**
         * The action and the filter icon are emitted once through just, so they never change after
         * construction.
         */
        private fun configureButton(openFiltersAction: ViewModelAction, button: MutableButtonViewModel) {
            button.action = just(openFiltersAction)
            button.imageResource = just(StateSelector(ZenvaZoImageResources.FILTER))
        }

        private fun configureLabel(impl: StatisticsFilterSummaryViewModelImpl, i18N: I18N, label: MutableLabelViewModel) {
            // The title follows activeFiltersCount, so it re-renders on every emitted count.
            label.text = impl.activeFiltersCount.map { buildTitle(i18N, it) }
        }

        /**
         * A count of zero or less uses the plain title; any positive count uses the counted title,
         * e.g. 3 fills "filter_count" with "3".
         */
        private fun buildTitle(i18N: I18N, filtersCount: Int): String {
            return if (filtersCount > 0) {
                i18N.t(KWordTranslation.STATS_FILTER_TITLE_COUNT, "filter_count" to filtersCount.toString())
            } else {
                i18N.get(KWordTranslation.STATS_FILTER_TITLE)
            }
        }
    }

    /**
     * Configured in the companion with the instance passed in explicitly, so the label reads
     * activeFiltersCount from this object.
     */
    private val titleLabel: MutableLabelViewModel = label { configureLabel(this@StatisticsFilterSummaryViewModelImpl, i18N, this) }
    private val openFiltersButton: ButtonViewModel = button { configureButton(openFiltersAction, this) }

    override val title: MutableLabelViewModel
        get() = titleLabel

    override val openFilters: ButtonViewModel
        get() = openFiltersButton
}
