package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Every bar exposes a back button, while rightButtons may be an empty list.
 */
interface NavigationBarViewModel : ViewModel {
    val image: ImageViewModel
    val title: LabelViewModel
    val backButton: NavigationBarImageViewModel
    val rightButtons: List<NavigationBarItemViewModel>
}
