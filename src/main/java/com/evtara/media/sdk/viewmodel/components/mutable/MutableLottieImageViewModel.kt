package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.viewmodel.components.LottieImageViewModel
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.ImageHeight
import com.dralanor.trikot.viewmodels.ImageWidth
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import org.reactivestreams.Publisher

/**
 * Image flows come entirely from the provider; the optional name publisher defaults to null, and
 * the image setup does not depend on it.
 */
class MutableLottieImageViewModel(
    imageFlowProvider: (ImageWidth, ImageHeight) -> Publisher<ImageFlow>,
    override val name: Publisher<String>? = null,
) : MutableImageViewModel(imageFlowProvider), LottieImageViewModel
