package com.evtara.media.sdk.viewmodel.scoreboard.listitems

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Player photo paired with a nationality flag image.
 */
interface PlayerFlagImagesViewModel : ViewModel {
    val playerImage: ImageViewModel
    val flagImage: ImageViewModel
}
