package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * A view model presenting two independent labels as one button.
 */
interface MultiLabelButtonViewModel : ViewModel {
    val firstLabel: LabelViewModel
    val secondLabel: LabelViewModel
}
