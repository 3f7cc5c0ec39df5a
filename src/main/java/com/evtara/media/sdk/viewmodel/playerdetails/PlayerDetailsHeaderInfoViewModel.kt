package com.evtara.media.sdk.viewmodel.playerdetails

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Pairs the header content with its loading indicator.
 */
interface PlayerDetailsHeaderInfoViewModel : ViewModel {
    val content: PlayerDetailsHeaderInfoContentViewModel
    val loading: LoadingViewModel
}
