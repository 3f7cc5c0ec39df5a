package com.evtara.media.sdk.viewmodel.eventdetails

import com.evtara.media.sdk.viewmodel.ar.ImmersiveARHeaderViewModel
import com.evtara.media.sdk.viewmodel.common.RootViewModel
import com.evtara.media.sdk.viewmodel.refresh.RetryableViewModel

/**
 * Root model of the screen, which can also retry through RetryableViewModel.
 */
interface LeagueEventDetailsViewModel: RootViewModel, RetryableViewModel {
    val gameStatus: GameStatusViewModel

    fun onReady()

    val inlinePlayer: LeagueEventDetailsInlinePlayerViewModel
    val immersiveARHeaderViewModel: ImmersiveARHeaderViewModel
}
