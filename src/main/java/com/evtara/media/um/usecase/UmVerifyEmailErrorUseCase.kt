package com.evtara.media.um.usecase

import org.reactivestreams.Publisher

interface UmVerifyEmailErrorUseCase {
    /**
     * Separate mappings for confirming a code and creating one.
     */
    fun mapConfirmCodeError(throwable: Throwable): Publisher<String>
    fun mapCreateCodeError(throwable: Throwable): Publisher<String>
}
