package com.evtara.media.sdk.viewmodel.eventdetails.impl

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.player.PlayerAuthorizationUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.eventdetails.EventDetailsViewModelFactory
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsInlinePlayerViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Registered as a single shared instance, so every inline player it builds reuses the same use
 * cases, brand and auto-play action factory.
 */
@Single
class EventDetailsViewModelFactoryImpl(
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val brand: Brand,
    private val playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    private val playerAuthorizationUseCase: PlayerAuthorizationUseCase,
    private val autoPlayActionFactory: AutoPlayActionFactory,
) : EventDetailsViewModelFactory {
    /**
     * Only the listener, status stream, cancellable manager and location stream vary per call;
     * each caller owns the cancellable manager it passes in.
     */
    override fun createInlinePlayer(
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        gameStatusEvent: RetryablePublisher<out DataState<SealedGameEventStatus, Throwable>>,
        cancellableManager: CancellableManager,
        userLocationRequestResult: Publisher<UserLocationRequestResult>
    ): LeagueEventDetailsInlinePlayerViewModel {
        // Arguments are passed by name, so reordering the constructor parameters does not silently
        // swap the same-typed use cases.
        return LeagueEventDetailsInlinePlayerViewModelImpl(
            playbackAuthenticationListener = playbackAuthenticationListener,
            gameStatusUseCase = genericTeamGameStatusUseCase,
            brand = brand,
            gameStatusEvent = gameStatusEvent,
            playbackAuthenticationUseCase = playbackAuthenticationUseCase,
            playerAuthorizationUseCase = playerAuthorizationUseCase,
            cancellableManager = cancellableManager,
            autoPlayActionFactory = autoPlayActionFactory,
            userLocationRequestResult = userLocationRequestResult
        )
    }
}
