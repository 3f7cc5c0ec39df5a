package com.evtara.media.sdk.viewmodel.leagueseasondetails.schedule

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.reactivestreams.Publisher

/**
 * Row contract for an upcoming event: selection state, map and flag icons, name and start date.
 */
interface ScheduleFutureEventViewModel : ListItemViewModel {
    val isSelected: Publisher<Boolean>
    val mapIcon: ImageViewModel
    val flagIcon: ImageViewModel
    val eventName: LabelViewModel
    val startDate: LabelViewModel
}
