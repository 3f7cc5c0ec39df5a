package com.zenvazo.grandpool.viewmodel.common

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel

/**
 * Image view model that also carries a name, exposed as its own bindable property.
 */
interface GPLottieImageViewModel : VMDImageViewModel {
    val name: String
}
