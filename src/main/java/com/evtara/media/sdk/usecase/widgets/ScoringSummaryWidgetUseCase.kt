package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.configuration.navigation.page.widget.ScoringSummaryWidget
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.response.SealedScoringSummaryResponse
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusNavigationData
import com.evtara.media.sdk.viewmodel.widgets.WidgetItem
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.scoringsummary.ScoringSummaryWidgetViewModel
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.reactivestreams.Publisher

interface ScoringSummaryWidgetUseCase {
    /**
     * Turns a scoring-summary response into list rows; data may be null, and collapsedPeriods
     * holds the keys of periods the user has folded.
     */
    fun createItems(
        data: SealedScoringSummaryResponse?,
        widgetItem: WidgetItem<ScoringSummaryWidget>,
        collapsedPeriods: Set<String>,
        listener: WidgetsListener,
        internalListener: WidgetsInternalListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        type: ScoringSummaryWidgetViewModel.Type,
        gameStatusNavigationData: GameStatusNavigationData,
        logoType: LogoType,
    ): List<ListItemViewModel>
}
