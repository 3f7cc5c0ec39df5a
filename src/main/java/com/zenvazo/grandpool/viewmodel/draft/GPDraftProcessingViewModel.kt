package com.zenvazo.grandpool.viewmodel.draft

import com.zenvazo.grandpool.viewmodel.common.GPLottieImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * The screen shown while a draft is processing: a Lottie indicator, a title, a subtitle and an
 * expert image.
 */
interface GPDraftProcessingViewModel : VMDViewModel {
    val indicator: GPLottieImageViewModel

    val title: VMDTextViewModel

    val subtitle: VMDTextViewModel

    val expertImage: VMDImageViewModel
}
