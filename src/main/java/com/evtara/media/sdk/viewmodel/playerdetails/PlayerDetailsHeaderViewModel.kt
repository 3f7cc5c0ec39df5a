package com.evtara.media.sdk.viewmodel.playerdetails

import com.evtara.media.sdk.usecase.PlayerDetailsHeaderPlayerData
import com.dralanor.trikot.viewmodels.PickerViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface PlayerDetailsHeaderViewModel : ViewModel {
    val info: PlayerDetailsHeaderInfoViewModel
    /**
     * Picker items carry the player data to switch the header to.
     */
    val playerPicker: PickerViewModel<PlayerDetailsHeaderPlayerData>

    fun onReady()
}
