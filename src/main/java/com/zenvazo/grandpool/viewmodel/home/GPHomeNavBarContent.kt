package com.zenvazo.grandpool.viewmodel.home

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Content shown in the middle of the home nav bar: the user's thumbnail and current rank.
 */
interface GPHomeNavBarContent : VMDViewModel, VMDContent {
    val thumbnail: VMDTextViewModel
    val currentRank: VMDTextViewModel
}
