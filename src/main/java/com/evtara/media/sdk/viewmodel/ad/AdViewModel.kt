package com.evtara.media.sdk.viewmodel.ad

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface AdViewModel : ViewModel {
    val adUnitId: String
    val adSlot: String
    val adPosition: AdPosition
    /**
     * False when the slot has no configured ad size or the ad unit id is empty.
     */
    val isValid: Boolean
    val label: LabelViewModel
}
