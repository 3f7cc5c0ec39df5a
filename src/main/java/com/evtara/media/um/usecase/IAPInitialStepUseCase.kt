package com.evtara.media.um.usecase

import org.reactivestreams.Publisher

/**
 * gets initial state of IAP switch screen.
 * This screen could land into multiple screens depending on the context.
 */
interface IAPInitialStepUseCase {
    /**
     * Emits the step the IAP switch screen should open on.
     */
    fun getInitialStep(persistToken: Boolean): Publisher<IAPInitialStep>
}
