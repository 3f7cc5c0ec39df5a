package com.evtara.media.sdk.viewmodel.injuries

import com.evtara.media.sdk.viewmodel.teamdetails.TeamPlayerItemViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Injury rows reuse the team player row and add only a status label.
 */
interface InjuryItemViewModel : TeamPlayerItemViewModel {
    val status: LabelViewModel
}
