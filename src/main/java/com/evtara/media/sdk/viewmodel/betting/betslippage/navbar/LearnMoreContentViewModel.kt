package com.evtara.media.sdk.viewmodel.betting.betslippage.navbar

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Title and body text shown in the pop-up's learn-more section.
 */
interface LearnMoreContentViewModel : VMDViewModel {
    val title: VMDTextViewModel
    val body: VMDTextViewModel
}
