package com.evtara.media.sdk.viewmodel.widgets.gameflow

import com.evtara.media.sdk.usecase.widgets.ChartAxisViewData
import com.evtara.media.sdk.viewmodel.components.MutableRawValueListViewModel
import com.evtara.media.sdk.viewmodel.components.RawValueListViewModel
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

class ChartAxisViewModelImpl(chartAxisViewData: ChartAxisViewData, override val isX: Boolean) :
    MutableViewModel(), ChartAxisViewModel {
    /**
     * Axis length in pixel units, copied once from the view data.
     */
    override val totalLengthPixelUnits: Int = chartAxisViewData.totalLengthInPixelUnits

    /**
     * Markers keep the input order, and their ids are "0", "1", ... by position; hidden is fixed
     * to false since the list is built complete.
     */
    override val markersList: RawValueListViewModel<ChartAxisMarkerViewModel> = MutableRawValueListViewModel(
        chartAxisViewData.markersList.mapIndexed { index, data ->
            ChartAxisMarkerViewModelImpl(data.markerText, data.normalizedPosition, index.toString())
        },
        hidden = false.just()
    )
}
