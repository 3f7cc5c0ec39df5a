package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Three base images; isAlwaysHidden is a fixed value, not a stream.
 */
interface BaseballDiamondsViewModel : ViewModel {
    val firstBase: ImageViewModel
    val secondBase: ImageViewModel
    val thirdBase: ImageViewModel
    val isAlwaysHidden: Boolean
}
