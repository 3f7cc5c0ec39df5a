package com.evtara.media.sdk.viewmodel.leagueseasondetails.schedule

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.reactivestreams.Publisher

/**
 * Row contract for a finished event: flag, name, round, champion short name, results and winner
 * labels.
 */
interface SchedulePastEventViewModel : ListItemViewModel {
    val isSelected: Publisher<Boolean>
    val flagIcon: ImageViewModel
    val eventName: LabelViewModel
    val round: LabelViewModel
    val championShortName: LabelViewModel
    val results: LabelViewModel
    val winner: LabelViewModel
}
