package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Title label and retry button for a failed load.
 */
interface ErrorViewModel : ViewModel {
    val title: LabelViewModel
    val retryButton: ButtonViewModel
}
