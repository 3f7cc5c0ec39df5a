package com.evtara.media.sdk.viewmodel.widgets.scoringsummary

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.ScoringSummaryWidget
import com.evtara.media.sdk.model.datacrunch.response.SealedScoringSummaryResponse
import com.evtara.media.sdk.usecase.widgets.ScoringSummaryWidgetUseCase
import com.evtara.media.sdk.viewmodel.components.MutableRawValueListViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusNavigationData
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import org.reactivestreams.Publisher

class ScoringSummaryWidgetViewModelImpl(
    private val params: WidgetParams<SealedScoringSummaryResponse, ScoringSummaryWidget>,
    private val collapsedPeriods: Set<String>,
    scoringSummaryWidgetUseCase: ScoringSummaryWidgetUseCase,
    internalListener: WidgetsInternalListener,
    cancellableManager: CancellableManager,
    onUserLocationPermissionRequested: Publisher<Boolean>,
    type: ScoringSummaryWidgetViewModel.Type,
    gameStatusNavigationData: GameStatusNavigationData
) : WidgetViewModelImpl<SealedScoringSummaryResponse, ScoringSummaryWidget>(params), ScoringSummaryWidgetViewModel {
    /**
     * Read once at construction; the item list is built from this snapshot and is not rebuilt when
     * the data state changes later.
     */
    private val scoringSummaryResponse = dataState.value()
    /**
     * collapsedPeriods is fixed for this instance, so collapsing or expanding a period needs a new
     * view model rather than a mutation.
     */
    override val items: ListViewModel<ListItemViewModel> = MutableRawValueListViewModel(
        rawElements = scoringSummaryWidgetUseCase.createItems(
            scoringSummaryResponse,
            widgetItem,
            collapsedPeriods,
            widgetsListener,
            internalListener,
            cancellableManager,
            onUserLocationPermissionRequested,
            type,
            gameStatusNavigationData,
            params.logoType
        ),
        rawHidden = shouldHideContent
    )

    /**
     * Drives list diffing: two widgets count as the same content only when logo type, collapsed
     * period keys and data all match, so changing any of them forces the rows to be redrawn.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean =
        if (this === other) {
            true
        } else if (other !is ScoringSummaryWidgetViewModelImpl) {
            false
        } else {
            // type and gameStatusNavigationData are not compared, so two widgets differing only in
            // those are treated as unchanged.
            params.logoType == other.params.logoType &&
                    other.collapsedPeriods == collapsedPeriods &&
                    dataState.haveTheSameData(other.dataState)
        }

    override val type: WidgetViewModelType = WidgetViewModelType.SCORING_SUMMARY
}
