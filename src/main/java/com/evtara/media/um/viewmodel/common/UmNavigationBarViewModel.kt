package com.evtara.media.um.viewmodel.common

import com.dralanor.trikot.viewmodels.ImageViewModel

/**
 * Bar image is null when the screen shows none.
 */
interface UmNavigationBarViewModel {
    val navigationBarImage : ImageViewModel?
}
