package com.evtara.media.sdk.viewmodel.widgets.lastgames

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText

/**
 * isCompetitorSecond decides which team's betting label shows favouritePoints. A null
 * favouritePoints or overUnder hides that label.
 */
data class LastGameWidgetResultData(
    val firstCompetitorSeoId: String,
    val firstCompetitorId: Int,
    val secondCompetitorSeoId: String,
    val secondCompetitorId: Int,
    val result: RichText,
    val favouritePoints: RichText?,
    val overUnder: RichText?,
    val isCompetitorSecond: Boolean,
    val eventAction: ViewModelAction,
    val logoType: LogoType
)
