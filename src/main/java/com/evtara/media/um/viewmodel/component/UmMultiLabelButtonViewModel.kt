package com.evtara.media.um.viewmodel.component

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * A custom button containing 2 different labels.
 */
interface UmMultiLabelButtonViewModel : ViewModel {
    /**
     * Both labels are shown inside the same button.
     */
    val firstLabel: LabelViewModel
    val secondLabel: LabelViewModel
}
