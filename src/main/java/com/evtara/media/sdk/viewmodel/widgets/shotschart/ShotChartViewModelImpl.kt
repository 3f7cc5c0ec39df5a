package com.evtara.media.sdk.viewmodel.widgets.shotschart

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.widgets.ShotsChartData
import com.evtara.media.sdk.viewmodel.chart.ChartItemViewModel
import com.evtara.media.sdk.viewmodel.chart.ChartItemViewModelImpl
import com.evtara.media.sdk.viewmodel.components.MutableRawValueListViewModel
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.mutable.simpleImageFlowProvider

/**
 * Every chart item shares the same selectedPlayId publisher, so selecting one play updates the
 * highlight across all items and the notable plays list.
 */
class ShotChartViewModelImpl(data: ShotsChartData, selectedPlayId: MutablePublisher<Int>) : MutableViewModel(), ShotChartViewModel {

    /**
     * Built once from data.points at construction; an empty points list gives an empty chart, and
     * later changes to data are not reflected.
     */
    override val chartData: ListViewModel<ChartItemViewModel>
    override val backgroundImage: ImageViewModel = MutableImageViewModel(
        simpleImageFlowProvider(null, null, ZenvaZoImageResources.SHOTS_CHART_SOCCER_BACKGROUND)
    )

    init {
        chartData = MutableRawValueListViewModel(
            data.points.map { item -> ChartItemViewModelImpl(item, selectedPlayId) }
        )
    }
}
