package com.evtara.media.sdk.viewmodel.widgets.raceleaders

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.DonutSlice
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * The chart is hidden whenever leaderSlices is empty. This is fixed at construction, so a new
 * instance is needed when the data changes.
 */
class RaceLeaderChartViewModelImpl(i18N: I18N, raceLeaderChartData: RaceLeaderChartData) :
    MutableRawValueViewModel(rawHidden = raceLeaderChartData.leaderSlices.isEmpty()), RaceLeaderChartViewModel {
    override val racingFlag: ImageViewModel = MutableRawValueImageViewModel(rawImageResource = ZenvaZoImageResources.RACING_FLAG)
    override val leaderSlices: List<DonutSlice> = raceLeaderChartData.leaderSlices
    override val laps: LabelViewModel = MutableRawValueLabelViewModel(rawText = raceLeaderChartData.laps)
    /**
     * The total label always shows the fixed "total laps" translation. The actual lap count comes
     * from laps.
     */
    override val total: LabelViewModel = MutableRawValueLabelViewModel(rawText = i18N.get(KWordTranslation.WIDGET_RACE_LEADERS_TOTAL_LAPS))
}
