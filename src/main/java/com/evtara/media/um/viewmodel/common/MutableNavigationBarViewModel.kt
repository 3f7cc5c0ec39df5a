package com.evtara.media.um.viewmodel.common

import com.dralanor.trikot.viewmodels.ImageViewModel

/**
 * Holds no image until one is assigned.
 */
class MutableNavigationBarViewModel : UmNavigationBarViewModel {
    override var navigationBarImage: ImageViewModel? = null
}
