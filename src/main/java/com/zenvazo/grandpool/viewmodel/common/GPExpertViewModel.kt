package com.zenvazo.grandpool.viewmodel.common

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * An expert entry with a profile image and a selection image. actionBlock is a plain callback
 * exposed to the view.
 */
interface GPExpertViewModel : VMDViewModel {
    val profileImage: VMDImageViewModel
    val isSelectedImage: VMDImageViewModel
    val actionBlock: () -> Unit
}
