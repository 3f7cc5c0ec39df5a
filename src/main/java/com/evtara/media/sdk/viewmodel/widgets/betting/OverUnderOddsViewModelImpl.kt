package com.evtara.media.sdk.viewmodel.widgets.betting

import com.evtara.media.sdk.usecase.widgets.BettingWidgetData
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

/**
 * Copies the strings as given into fixed labels; no formatting or validation happens here.
 */
internal class OverUnderOddsViewModelImpl(oddTitle: String, overUnderData: BettingWidgetData.OverUnderData) :
    MutableViewModel(),
    OverUnderOddsViewModel {

    override val title: LabelViewModel = MutableRawValueLabelViewModel(oddTitle)
    override val overValue: LabelViewModel = MutableRawValueLabelViewModel(overUnderData.overValue)
    override val underValue: LabelViewModel = MutableRawValueLabelViewModel(overUnderData.underValue)
    /**
     * Declared after underValue, but the interface lists total between over and under.
     */
    override val totalValue: LabelViewModel = MutableRawValueLabelViewModel(overUnderData.total)
}
