package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ImageViewModel
import org.reactivestreams.Publisher

/**
 * An image that may name a Lottie animation; the name may be null.
 */
interface LottieImageViewModel : ImageViewModel {
    val name: Publisher<String>?
}
