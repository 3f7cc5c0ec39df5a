package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRequestUseCase
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

/**
 * Builds a cast request from brand configuration, UI language and the auth token, then sends it to
 * the cast remote on the UI queue.
 */
open class JasperKoreCastPlayer(
    private val currentConfiguration: Publisher<JasperBrandConfiguration>,
    private val castRemoteUseCase: JasperCastRemoteUseCase,
    private val castRequestUseCase: JasperCastRequestUseCase,
    private val authenticationUseCase: JasperAuthenticationUseCase,
    private val uiLanguage: Publisher<JasperLanguage>,
    private val uiQueue: TrikotDispatchQueue
) {
    /**
     * Owns every subscription made by this player; destroy cancels them all, including pending
     * configuration lookups and cast calls.
     */
    private val cancellableManager = CancellableManager()

    constructor() : this(
        currentConfiguration = JasperBootstrap.castConfigurationUseCase.configuration,
        castRemoteUseCase = JasperBootstrap.castRemoteUseCase,
        castRequestUseCase = JasperBootstrap.castRequestUseCase,
        authenticationUseCase = JasperBootstrap.authenticationUseCase,
        uiLanguage = JasperBootstrap.uiLanguage,
        uiQueue = UIThreadDispatchQueue()
    )

    /**
     * Uses a fixed brand configuration instead of the cast configuration stream, while the other
     * dependencies still come from the bootstrap.
     */
    constructor(brandConfiguration: JasperBrandConfiguration) : this(
        currentConfiguration = Promise.resolve(brandConfiguration),
        castRemoteUseCase = JasperBootstrap.castRemoteUseCase,
        castRequestUseCase = JasperBootstrap.castRequestUseCase,
        authenticationUseCase = JasperBootstrap.authenticationUseCase,
        uiLanguage = JasperBootstrap.uiLanguage,
        uiQueue = UIThreadDispatchQueue()
    )

    /**
     * After this, pending casts started through this instance are cancelled and should not be
     * expected to settle.
     */
    fun destroy() {
        cancellableManager.cancel()
    }

    /**
     * The promise settles only once both configuration and UI language have emitted, and stays
     * pending if no cast request can be built.
     */
    fun startCasting(playbackRequest: JasperPlaybackRequest.Streaming, playerConfig: JasperPlayerConfiguration, isLive: Boolean): Promise<Unit> {
        JasperLogger.instance.i("CAST", "Start building cast request of content: ${playbackRequest.contentId}")

        return Promise.from(
            currentConfiguration.safeCombine(uiLanguage),
            cancellableManager
        ).onSuccessReturn { (currentConfiguration, uiLanguage) ->
            Promise.create { resolve, reject ->
                // Without a cast request the promise is left pending
                val castRequest = castRequestUseCase.buildCastRequest(
                    playbackRequest = playbackRequest,
                    configuration = currentConfiguration,
                    isLive = isLive,
                    destinationCode = playerConfig.destinationCode,
                    uiLanguage = uiLanguage,
                    playbackLanguage = playerConfig.playbackLanguage,
                    authToken = authenticationUseCase.authToken
                ) ?: return@create

                JasperLogger.instance.i("CAST", "Start casting content: ${playbackRequest.contentId}")
                // The cast remote is called on the UI queue, so its result settles the promise
                // from that queue.
                uiQueue.dispatch {
                    castRemoteUseCase.castContent(castRequest, cancellableManager)
                        .onSuccess(resolve)
                        .onError(reject)
                }
            }
        }
    }
}
