package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Image, title and description shown when a screen has nothing to display.
 */
interface EmptyViewModel : ViewModel {
    val image: ImageViewModel
    val title: LabelViewModel
    val description: LabelViewModel
}
