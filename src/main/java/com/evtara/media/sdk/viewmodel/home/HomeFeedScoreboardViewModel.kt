package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.sdk.viewmodel.components.ErrorViewModel
import com.evtara.media.sdk.viewmodel.gamestatus.GameViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

/**
 * Home feed row showing a titled list of games, with an error state that offers a retry.
 */
interface HomeFeedScoreboardViewModel : HomeFeedItemViewModel {
    val title: LabelViewModel
    val items: ListViewModel<GameViewModel>
    val error: ErrorViewModel
}
