package com.evtara.media.sdk.viewmodel.widgets.seasonstatsperperiod

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.properties.Color

interface SeasonStatsPerPeriodTeamViewModel : ViewModel {
    /**
     * INTEGER is checked before FLOAT, so a whole-number string such as "12" is INTEGER even
     * though it would also parse as a float.
     */
    enum class ParsedValueType {
        INTEGER, FLOAT, UNHANDLED
    }

    val position: LabelViewModel
    val value: LabelViewModel
    val ratio: Float
    val parsedValue: Float?
    val parsedValueType: ParsedValueType
    val color: Color
    val icon: ImageViewModel
    val id: String?
}
