package com.evtara.media.sdk.viewmodel.widgets.gameflow

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

/**
 * Static legend; labels are read from the translations once at construction and won't follow a
 * later language change.
 */
class GameFlowChartLegendViewModelImpl(i18N: I18N) : MutableViewModel(), GameFlowChartLegendViewModel {
    override val chanceToScoreLabel :LabelViewModel = MutableRawValueLabelViewModel(
        rawText = i18N.get(KWordTranslation.WIDGET_GAME_FLOW_CHART_LABEL)
    )
    override val shotsImage: ImageViewModel = MutableRawValueImageViewModel(
        rawImageResource = ZenvaZoImageResources.GAME_FLOW_SHOT_INDICATOR
    )
    override val shotsLabel: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = i18N.get(KWordTranslation.WIDGET_SHOTS_CHART_SHOTS)
    )
    override val shotsOnGoalImage: ImageViewModel = MutableRawValueImageViewModel(
        rawImageResource = ZenvaZoImageResources.GAME_FLOW_SHOT_ON_GOAL_INDICATOR
    )
    override val shotsOnGoalLabel: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = i18N.get(KWordTranslation.WIDGET_SHOTS_CHART_SHOTS_ON_GOAL)
    )
}
