package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.viewmodel.components.LottieImageViewModel
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.simpleImageFlowProvider
import org.reactivestreams.Publisher

/**
 * Lottie image that always reports hidden with no animation name, usable wherever a Lottie view
 * model is required but nothing should show.
 */
class HiddenLottieImageViewModel : MutableImageViewModel(simpleImageFlowProvider()),
    LottieImageViewModel {
    override val name: Publisher<String>? = null
    override var hidden: Publisher<Boolean> = just(true)
}
