package com.evtara.media.sdk.viewmodel.eventdetails.impl

import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.helper.viewmodel.dynamicImageFlowProvider
import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.player.PlayerAuthorizationUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.components.InlinePlayerAuthenticationRequirement
import com.evtara.media.sdk.viewmodel.components.InlinePlayerMetaData
import com.evtara.media.sdk.viewmodel.components.view
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsInlinePlayerViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.processors.NTuple4
import com.dralanor.trikot.streams.reactive.processors.NTuple5
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import kotlin.Pair
import kotlin.Triple
import org.reactivestreams.Publisher

class LeagueEventDetailsInlinePlayerViewModelImpl(
    private val playbackAuthenticationListener: PlaybackAuthenticationListener,
    private val gameStatusUseCase: GenericTeamGameStatusUseCase,
    private val brand: Brand,
    private val gameStatusEvent: RetryablePublisher<out DataState<out SealedGameEventStatus, Throwable>>,
    playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    playerAuthorizationUseCase: PlayerAuthorizationUseCase,
    private val cancellableManager: CancellableManager,
    autoPlayActionFactory: AutoPlayActionFactory,
    userLocationRequestResult: Publisher<UserLocationRequestResult>
) : MutableViewModel(),
    LeagueEventDetailsInlinePlayerViewModel {

    /**
     * Starts as false so the lock icon shows until access is known; distinctUntilChanged keeps
     * icon updates to real changes.
     */
    private val hasAccess: Publisher<Boolean> = gameStatusEvent
        .filterNotNull { it.value() }
        .switchMap { checkInlineAccess(playbackAuthenticationUseCase, it) }
        .startWith(false)
        .distinctUntilChanged()
        .shared()

    private val authenticated: MutablePublisher<Boolean> = Publishers.behaviorSubject(false)

    /**
     * Video info is requested again only when shouldRefreshStatus allows it, so retries or
     * repeated emissions with unchanged state do not restart the stream lookup.
     */
    private val videoInfo: Publisher<EventVideoInfo> = gameStatusEvent
        .withPreviousValue()
        .safeCombine(authenticated)
        .filter { it.shouldRefreshStatus() }
        .map { (statusPair, _) -> statusPair }
        .filterNotNull { it.extractStatus() }
        .safeCombine(userLocationRequestResult)
        .switchMap { (status, userLocationRequestResult) ->
            gameStatusUseCase.getAvailableInlineStream(status, brand, userLocationRequestResult)
                .map { it?.takeIf { status.status.started } ?: EventVideoInfo.NotSet }
        }
        .shared()

    private val isVideoUnavailable: Publisher<Boolean> = videoInfo
        .map { it.isUnavailable }
        .distinctUntilChanged()

    private val notAuthenticated: Publisher<Boolean> = authenticated.reverse()

    override val isFullscreen = Publishers.behaviorSubject(false)
    override val isCasting = Publishers.behaviorSubject(false)
    override val isDismissed = Publishers.behaviorSubject(false)

    /**
     * Hidden until the first combination emits; any one of the four flags keeps the view hidden.
     */
    override var hidden: Publisher<Boolean> = notAuthenticated
        .safeCombine(isVideoUnavailable, isDismissed, isCasting)
        .map { combination ->
            combination.isAnyActive()
        }.startWith(true)

    private val authenticationRequested: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    private val canPlay = videoInfo
        .safeCombine(hasAccess, authenticationRequested, playerAuthorizationUseCase.canPlayOverCurrentNetworkState(), authenticated)
        .map { combination ->
            combination.canPlayVideo()
        }
        .startWith(false)
        .distinctUntilChanged()
        .shared()

    override val videoPlayer: MutableViewModel = view {
        // The player is hidden while casting or dismissed, or whenever playback is not allowed.
        hidden = isCasting.safeCombine(isDismissed, canPlay).map { it.isHiddenCombined }
    }
    private val thumbnailHidden: BehaviorSubject<Boolean> = Publishers.behaviorSubject(true)
    override val thumbnail: ImageViewModel = MutableImageViewModel(
        dynamicImageFlowProvider(
            gameStatusEvent
                .filterNotNull { it.value() }
                .map { gameStatusUseCase.getThumbnailUrl(it, brand).orEmpty() },
            ZenvaZoImageResources.BRAND_FALLBACK_THUMBNAIL
        )
    ).apply {
        hidden = thumbnailHidden
        // The action marks authentication as requested, which in turn enables canPlay.
        action = autoPlayActionFactory.createPlaybackAuthenticationAction(gameStatusEvent, playbackAuthenticationListener, cancellableManager) {
            authenticationRequested.value = true
        }
            .just()
    }

    override val thumbnailIcon: ImageViewModel = MutableImageViewModel { _, _ ->
        hasAccess.map { hasAccess ->
            SimpleImageFlow(
                if (hasAccess) {
                    ZenvaZoImageResources.VIDEO_PLAY_ICON
                } else {
                    ZenvaZoImageResources.VIDEO_LOCK_ICON
                }
            )
        }
    }.apply {
        // The icon shares the thumbnail's hidden state, so both appear and disappear together.
        hidden = thumbnail.hidden
    }

    /**
     * Each time playback becomes allowed, metadata is taken from the latest video info, and only
     * Value entries are kept.
     */
    override val videoMetadata = canPlay.filter { it }
        .switchMap { videoInfo }
        .filter { it.isVideoValue }
        .map { it.toMetaData }
        .distinctUntilChanged()

    /**
     * Subscriptions are owned by cancellableManager and stop when it is cancelled.
     */
    override fun onReady() {
        // The thumbnail hides once playback is allowed, and also when unauthenticated or when the
        // video is unavailable.
        canPlay
            .safeCombine(notAuthenticated, isVideoUnavailable)
            .map { it.anyOfThree() }
            .subscribe(cancellableManager) {
                thumbnailHidden.value = it
            }

        // Only the first event reporting a started game with a live inline stream flips
        // authenticated to true; later events never set it back to false here.
        gameStatusEvent
            .map {
                val status = it.value()
                status != null && gameStatusUseCase.isInlineStreamLive(status, brand) && status.status.started
            }
            .filter { it }
            .first()
            .subscribe(cancellableManager) {
                authenticated.value = true
            }
    }

    private val EventVideoInfo.toMetaData: InlinePlayerMetaData
        get() {
            // Callers must check isVideoValue first; any other EventVideoInfo fails this cast.
            val videoValue = this as EventVideoInfo.Value
            return InlinePlayerMetaData(
                AxisContentId(videoValue.videoId),
                videoValue.live,
                if (videoValue.resourceCodes.isEmpty()) {
                    InlinePlayerAuthenticationRequirement.NotRequired
                } else {
                    InlinePlayerAuthenticationRequirement.Required(videoValue.resourceCodes)
                },
                videoValue.channel
            )
        }

    private fun checkInlineAccess(pauc: PlaybackAuthenticationUseCase, gameStatusEvent: SealedGameEventStatus) = pauc.hasAccessToInlineStream(gameStatusEvent)

    private fun NTuple4<Boolean, Boolean, Boolean, Boolean>.isAnyActive() = component1() || component2() || component3() || component4()

    /**
     * Non-Value states such as NotSet count as available, so they never hide the view by
     * themselves.
     */
    private val EventVideoInfo.isUnavailable get() = (this as? EventVideoInfo.Value)?.availability == EventVideoInfo.VideoAvailability.UNAVAILABLE
    private fun Triple<Boolean, Boolean, Boolean>.anyOfThree() = first || second || third
    private val EventVideoInfo.isVideoValue get() = this is EventVideoInfo.Value
    /**
     * third is canPlay, so the player is hidden when casting, when dismissed, or when it cannot
     * play.
     */
    private val Triple<Boolean, Boolean, Boolean>.isHiddenCombined
        get() = first || second || !third

    private fun NTuple5<EventVideoInfo, Boolean, Boolean, Boolean, Boolean>.canPlayVideo(): Boolean {
        val videoInfoValue = component1() as? EventVideoInfo.Value
        val hasAccessValue = component2()
        val authRequested = component3()
        val canPlayOverNetwork = component4()
        val authenticatedValue = component5()

        // authRequested alone makes this true, so a tap on the thumbnail allows playback whatever
        // the access, network, authentication or availability state.
        return (hasAccessValue && authenticatedValue && canPlayOverNetwork && videoInfoValue?.availability != EventVideoInfo.VideoAvailability.UNAVAILABLE) || authRequested
    }

    // Refreshes when the previous stream liveness differs from the authenticated flag,
    // or when a pending state turns into data, skipping a first pending event that already holds a value.
    private fun Pair<Pair<DataState<out SealedGameEventStatus?, Throwable>?, DataState<out SealedGameEventStatus?, Throwable>>, Boolean>.shouldRefreshStatus(): Boolean {
        val (oldEvent, newEvent) = first
        val authenticated = second

        // Before a previous event exists, or while it carries no status, the old liveness counts
        // as false, so a first event is judged only against the authenticated flag.
        val oldStreamLive = when (oldEvent) {
            null -> false
            else -> when (val status = oldEvent.value()) {
                null -> false
                else -> gameStatusUseCase.isInlineStreamLive(status, brand)
            }
        }

        // A pending event arriving first with a cached value is skipped; the refresh waits for the
        // pending state to resolve to data.
        val notUpdated = (oldEvent == null && newEvent is DataState.Pending && newEvent.value != null)
        val authenticationStateChange = oldStreamLive != authenticated
        // A refresh needs a non-null new status plus either a change between old liveness and the
        // authenticated flag, or a pending to data transition.
        return !notUpdated && newEvent.value() != null && (authenticationStateChange || (oldEvent is DataState.Pending && newEvent is DataState.Data))
    }

    /**
     * The new event's status, which may be null; filterNotNull drops the null case.
     */
    private fun Pair<DataState<out SealedGameEventStatus?, Throwable>?, DataState<out SealedGameEventStatus?, Throwable>>.extractStatus() = second.value()
}
