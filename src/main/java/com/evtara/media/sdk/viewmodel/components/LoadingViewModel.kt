package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * A loading screen with a title and a fixed theme choice.
 */
interface LoadingViewModel : ViewModel {
    val title: LabelViewModel
    val useDarkTheme: Boolean
}
