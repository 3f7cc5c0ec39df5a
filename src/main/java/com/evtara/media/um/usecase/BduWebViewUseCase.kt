package com.evtara.media.um.usecase

import com.evtara.media.um.model.Token
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Login through a provider web view, completing when the success URL is reached.
 */
interface BduWebViewUseCase {
    fun login(
        successUrl: String,
        persistToken: Boolean = true,
    ): Publisher<DataState<Token.Value, Throwable>>
}
