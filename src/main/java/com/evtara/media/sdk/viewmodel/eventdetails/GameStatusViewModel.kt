package com.evtara.media.sdk.viewmodel.eventdetails

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Bundles the team game view with its loading, error and retry states.
 */
interface GameStatusViewModel : ViewModel {
    val teamGame: TeamGameViewModel
    val loading: LoadingViewModel
    val errorLabel: LabelViewModel
    val retryButton: ButtonViewModel
}
