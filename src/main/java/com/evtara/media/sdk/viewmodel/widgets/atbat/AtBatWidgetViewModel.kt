package com.evtara.media.sdk.viewmodel.widgets.atbat

import com.evtara.media.sdk.viewmodel.widgets.WidgetPlayerDetailsViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Pitcher on the left, batter on the right, with balls, strikes and outs counts and the on-deck
 * and last-batter entries.
 */
interface AtBatWidgetViewModel : WidgetViewModel {
    val leftPlayer: AtBatPlayerViewModel
    val rightPlayer: AtBatPlayerViewModel
    val versusLabel: LabelViewModel
    val ballsGameDetail: AtBatGameDetailViewModel
    val strikesGameDetail: AtBatGameDetailViewModel
    val outsGameDetail: AtBatGameDetailViewModel
    val onDeckTitle: LabelViewModel
    val lastBatterTitle: LabelViewModel
    val onDeckDetails: WidgetPlayerDetailsViewModel
    val lastBatterDetails: WidgetPlayerDetailsViewModel
}
