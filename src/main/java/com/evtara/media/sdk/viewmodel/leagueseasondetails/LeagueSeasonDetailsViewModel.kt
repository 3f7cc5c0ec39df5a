package com.evtara.media.sdk.viewmodel.leagueseasondetails

import com.evtara.media.sdk.viewmodel.ar.ImmersiveARHeaderViewModel
import com.evtara.media.sdk.viewmodel.common.RootViewModel
import com.evtara.media.sdk.viewmodel.refresh.RetryableViewModel

/**
 * Root screen contract combined with retry support for this screen.
 */
interface LeagueSeasonDetailsViewModel : RootViewModel, RetryableViewModel {

    val header: LeagueSeasonEventViewModel
    val immersiveARHeaderViewModel: ImmersiveARHeaderViewModel

    fun onReady()
}
