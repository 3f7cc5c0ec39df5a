package com.evtara.media.um.services

import com.evtara.media.um.model.Token
import com.evtara.media.um.repository.SubscriptionInfoRefreshReasonRepository
import com.evtara.media.um.repository.TokenRepository
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationStatePublisher
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class ShouldInvalidateSubscriptionService(
    private val tokenRepository: TokenRepository,
    private val refreshReasonRepository: SubscriptionInfoRefreshReasonRepository,
    private val applicationStatePublisher: ApplicationStatePublisher
) {

    /**
     * The result depends only on the application state. The token and refresh reason only decide
     * when a new value is emitted.
     */
    private fun isForeground(tokenStateAndReason: Triple<Token?, ApplicationState, *>) =
        tokenStateAndReason.second == ApplicationState.FOREGROUND

    /**
     * safeCombine emits a triple of token, state and refresh flag each time any source changes.
     * The distinct filters keep a repeated token or state from re-emitting. A change of refresh
     * reason still re-emits the current foreground value, which prompts invalidation again.
     */
    fun shouldInvalidatePublisher(): Publisher<Boolean> =
        tokenRepository.token
            .distinctUntilChanged()
            .safeCombine(
                applicationStatePublisher.distinctUntilChanged(),
                refreshReasonRepository.shouldRefresh
            )
            .map(::isForeground)
}
