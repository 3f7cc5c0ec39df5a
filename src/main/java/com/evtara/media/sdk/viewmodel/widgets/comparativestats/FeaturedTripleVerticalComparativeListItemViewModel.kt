package com.evtara.media.sdk.viewmodel.widgets.comparativestats

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

/**
 * List item comparing two teams, top and bottom, with a short list of stats.
 */
interface FeaturedTripleVerticalComparativeListItemViewModel : ComparativeStatListItemViewModel {
    val topTeamLogo: ImageViewModel
    val bottomTeamLogo: ImageViewModel
    val topTeamName: LabelViewModel
    val bottomTeamName: LabelViewModel
    val comparativeStats: ListViewModel<RegularComparativeStatListItemViewModel>
}
