package com.evtara.media.sdk.viewmodel.widgets.raceleaders

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Every label is a fixed translated column title. Nothing here depends on race data.
 */
class RaceLeaderHeaderViewModelImpl(i18N: I18N) : MutableRawValueViewModel(), RaceLeaderHeaderViewModel {
    override val position: LabelViewModel =
        MutableRawValueLabelViewModel(i18N.get(KWordTranslation.WIDGET_RACE_LEADERS_POSITION))
    override val driver: LabelViewModel =
        MutableRawValueLabelViewModel(i18N.get(KWordTranslation.WIDGET_RACE_LEADERS_DRIVER))
    override val lap: LabelViewModel =
        MutableRawValueLabelViewModel(i18N.get(KWordTranslation.WIDGET_RACE_LEADERS_LAP))
    override val total: LabelViewModel =
        MutableRawValueLabelViewModel(i18N.get(KWordTranslation.WIDGET_RACE_LEADERS_TOTAL))
    /**
     * The constant id means only one header instance can exist in a list. Two headers would be
     * treated as the same item.
     */
    override var comparableId: String = "RaceLeaderHeader"
}
