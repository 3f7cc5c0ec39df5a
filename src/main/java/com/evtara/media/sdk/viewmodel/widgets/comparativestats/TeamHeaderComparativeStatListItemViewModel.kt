package com.evtara.media.sdk.viewmodel.widgets.comparativestats

import com.dralanor.trikot.viewmodels.ImageViewModel

/**
 * This is the header row of a comparative stats list and carries one logo per team.
 */
interface TeamHeaderComparativeStatListItemViewModel : ComparativeStatListItemViewModel {
    val leftTeamLogo: ImageViewModel
    val rightTeamLogo: ImageViewModel
}
