package com.evtara.media.sdk.viewmodel.eventdetails

import com.evtara.media.sdk.viewmodel.gamestatus.FeedGameStatusHeaderViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Combines a game status with its header and background image.
 */
interface FeedGameStatusViewModel : ViewModel {
    val gameStatus: GameStatusViewModel
    val header: FeedGameStatusHeaderViewModel
    val backgroundImage: ImageViewModel
}
