package com.evtara.media.articles.viewmodel.video

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Content shown over the player while a video is casting: thumbnail, cast icon and a label.
 */
interface AcChromecastOverlayItemViewModel : VMDViewModel {
    val chromecastVideoThumbnailImage: VMDImageViewModel
    val chromecastIcon: VMDImageViewModel
    val chromecastLabel: VMDTextViewModel
}
