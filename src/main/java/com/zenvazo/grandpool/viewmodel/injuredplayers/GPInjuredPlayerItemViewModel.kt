package com.zenvazo.grandpool.viewmodel.injuredplayers

import com.zenvazo.grandpool.viewmodel.myteam.GPAdCompatibleListItemViewModel
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerHeadshotViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Row model for one injured player; being ad-compatible lets it share a list with ad rows.
 */
interface GPInjuredPlayerItemViewModel : GPAdCompatibleListItemViewModel, VMDViewModel {

    val headshot: GPPerformerHeadshotViewModel
    val name: VMDTextViewModel
    val description: VMDTextViewModel
    val status: VMDTextViewModel
    val date: VMDTextViewModel
}
