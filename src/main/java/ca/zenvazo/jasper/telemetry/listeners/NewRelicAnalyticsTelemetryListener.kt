package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.analytics.newrelic.JasperNewRelicContent
import ca.zenvazo.jasper.analytics.newrelic.JasperNewRelicPlayMethod
import ca.zenvazo.jasper.analytics.newrelic.JasperPlatformNewRelicAnalyticsProvider
import ca.zenvazo.jasper.api.capi.extension.getCapiStringValue
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.JasperBrand
import ca.zenvazo.jasper.api.dataprivacy.JasperDataPrivacyConfiguration
import ca.zenvazo.jasper.connectivity.JasperCellularConnectivityType
import ca.zenvazo.jasper.connectivity.JasperConnectivityType
import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperManifestWebVTTValidationState
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlaybackSessionContextComingFrom
import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import ca.zenvazo.jasper.telemetry.TelemetryEventPublisher
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdNonCriticalTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdNonCriticalTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperPlatformNonCriticalTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformNonCriticalTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlatformTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackSessionChangedTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackSessionChangedTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType

import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.skip
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState

import org.reactivestreams.Publisher

/**
 * [DataPrivacyTelemetryListener] technically dependent on data privacy, but doesn't do anything in response to data
 * privacy events
 */
internal class NewRelicAnalyticsTelemetryListener(
    private val telemetryEventPublisher: TelemetryEventPublisher,
    private val platformAnalyticsProvider: JasperPlatformNewRelicAnalyticsProvider,
    private val platform: JasperPlatform,
    private val platformVersion: String,
    private val brand: JasperBrand,
    private val playbackLanguage: Publisher<JasperLanguage>,
    private val manifestType: Publisher<JasperManifestType>,
    private val applicationState: Publisher<ApplicationState>,
    private val connectivity: Publisher<JasperConnectivityType>,
    private val playerError: Publisher<JasperPlayerError>,
    private val manifestWebVTTValidationState: Publisher<JasperManifestWebVTTValidationState>,
    private val jwtAisId: String?,
    private val deviceId: String?,
    private val newRelicTrackersConfigured: Publisher<Boolean>,
    private val isCasting: Publisher<Boolean>,
    private val nativePlayer: Publisher<Any>,
    private val getPlayerStateBeforeBackground: () -> JasperPlayerState?
) : DataPrivacyTelemetryListener {

    private var hasAlreadyPlayedContent by atomic(false)

    /**
     * The data privacy publisher is not used; monitoring starts the same whatever the privacy
     * settings.
     */
    override fun startMonitoringWithDataPrivacy(
        dataPrivacy: Publisher<JasperDataPrivacyConfiguration>,
        cancellableManager: CancellableManager
    ) {
        startMonitoringSubscriptions(cancellableManager)
    }

    private fun startMonitoringSubscriptions(cancellableManager: CancellableManager) {
        JasperLogger.instance.d(
            "NewRelicAnalyticsTelemetryListener",
            "startMonitoring"
        )
        // Every subscription shares the given manager, so cancelling it stops them all and
        // triggers onPlayerDestroyed.
        subscribeTelemetryEvents(cancellableManager)
        subscribePlayerErrors(cancellableManager)
        subscribeConnectivity(cancellableManager)
        subscribeApplicationState(cancellableManager)
        subscribeManifestWebVTTValidation(cancellableManager)
        subscribePlaybackLanguage(cancellableManager)

        // The provider is told the player is gone when the manager is cancelled.
        cancellableManager.add(::onPlayerDestroyed)
    }

    private fun subscribeConnectivity(cancellableManager: CancellableManager) {
        // Network changes are never reported on web platforms.
        if (platform.isWeb(true)) {
            return
        }
        connectivity
            .distinctUntilChanged()
            .safeCombine(newRelicTrackersConfigured)
            .subscribe(cancellableManager) { (connectivityType, trackersConfigured) ->
                if (!trackersConfigured) {
                    return@subscribe
                }

                // Each reported change reads only the first casting value; nothing is sent while
                // casting.
                Promise.from(isCasting, cancellableManager).onSuccess {
                    if (!it) {
                        dispatchNetworkChanged(connectivityType)
                    }
                }
            }
    }

    private fun subscribeTelemetryEvents(cancellableManager: CancellableManager) {
        telemetryEventPublisher.telemetryEventPublisher
            .safeCombine(newRelicTrackersConfigured)
            .subscribe(cancellableManager) { (telemetryEvent, trackersConfigured) ->
                if (!trackersConfigured) {
                    return@subscribe
                }

                when (telemetryEvent) {
                    is JasperPlaybackSessionChangedTelemetryEvent -> handlePlaybackSessionChangedEvent(
                        telemetryEvent,
                        cancellableManager
                    )
                    is JasperUserInteractionTelemetryEvent -> handleUserInteraction(telemetryEvent)
                    is JasperPlatformAdTelemetryEvent -> handleAdEvent(telemetryEvent)
                    is JasperPlatformAdNonCriticalTelemetryEvent -> handleAdNonCriticalEvent(telemetryEvent)
                    is JasperPlatformNonCriticalTelemetryEvent -> handleNonCriticalEvent(telemetryEvent)
                }
            }
    }

    private fun subscribeManifestWebVTTValidation(cancellableManager: CancellableManager) {
        // Only the INVALID state is reported; each INVALID emission sends one CONTENT_CC_ERROR
        // unless casting.
        manifestWebVTTValidationState
            .filter { it == JasperManifestWebVTTValidationState.INVALID }
            .safeCombine(newRelicTrackersConfigured)
            .subscribe(cancellableManager) { (_, trackersConfigured) ->
                if (!trackersConfigured) {
                    return@subscribe
                }

                Promise.from(isCasting, cancellableManager).onSuccess {
                    if (!it) {
                        sendContentCcError()
                    }
                }
            }
    }

    private fun subscribePlaybackLanguage(cancellableManager: CancellableManager) {
        // Skip(1) ignores the first distinct language, so only later language changes update the
        // trackers attribute; the initial value reaches the trackers through the content metadata.
        playbackLanguage.distinctUntilChanged().skip(1).safeCombine(newRelicTrackersConfigured)
            .subscribe(cancellableManager) { (playbackLanguage, trackersConfigured) ->
                if (!trackersConfigured) {
                    return@subscribe
                }

                platformAnalyticsProvider.updateTrackersAttribute(
                    key = "playbackLanguage",
                    value = JasperNewRelicContent.getLanguageValue(playbackLanguage)
                )

            }
    }

    private fun subscribePlayerErrors(cancellableManager: CancellableManager) {
        playerError.filter { it.type != JasperPlayerErrorType.NOT_SET }
            .safeCombine(newRelicTrackersConfigured)
            .subscribe(cancellableManager) { (error, trackersConfigured) ->
                // Errors received while the trackers are not configured are reported as initial errors
                val isForPlayback = trackersConfigured
                // Takes the first combined casting and language values; errors raised while
                // casting are never reported.
                Promise.from(isCasting.safeCombine(playbackLanguage), cancellableManager).onSuccess {
                    val (isCasting, language) = it
                    if (isCasting) {
                        return@onSuccess
                    }

                    val errorTiming = if (isForPlayback) "playback" else "initial"

                    val details = mapOf(
                        "actionName" to "PLAYER_ERROR",
                        "errorType" to error.type.name,
                        "errorCode" to (error.code ?: ""),
                        "errorPlatformCode" to (error.platformCode?.toString() ?: ""),
                        "errorMessage" to (error.message ?: ""),
                        "errorStackTrace" to (error.stackTrace?.take(EVENT_STACK_TRACE_MAX_LENGTH) ?: ""),
                        "errorSeverity" to error.severity.name,
                        "errorTiming" to errorTiming
                    ).filterValues { value -> value.isNotEmpty() }

                    if (isForPlayback) {
                        platformAnalyticsProvider.sendPlayerErrorEvent(details)
                    } else {
                        val newRelicInitialContent = JasperNewRelicContent.Initial(
                            playbackLanguage = language,
                            brand = brand.brandName,
                            platform = platform,
                            platformVersion = platformVersion,
                            jwtAisId = jwtAisId,
                            deviceId = deviceId
                        ).toContentMetadata
                        // On a key clash the content metadata wins, because the right-hand map of
                        // a plus overrides the left.
                        val combined = details + newRelicInitialContent

                        platformAnalyticsProvider.sendInitialPlayerErrorEvent(combined)
                    }
                }
            }
    }

    private fun subscribeApplicationState(cancellableManager: CancellableManager) {
        val subManager = CancellableManager()
        // Cancellation of the sub-manager is posted to the UI thread instead of run inline, so the
        // application-state subscription is torn down on the UI thread whatever thread cancels the
        // parent manager.
        cancellableManager.add { UIThreadDispatchQueue().dispatch { subManager.cancel() } }
        applicationState
            .distinctUntilChanged()
            .safeCombine(newRelicTrackersConfigured)
            .subscribe(subManager) { (applicationState, trackersConfigured) ->
                if (!trackersConfigured) {
                    return@subscribe
                }
                // Read before waiting on the casting promise so the foreground event reports the
                // state captured when the application state changed.
                val stateBeforeBackground = getPlayerStateBeforeBackground()

                Promise.from(isCasting, cancellableManager).onSuccess {
                    if (!it) {
                        // Any state other than BACKGROUND is reported as foreground.
                        if (applicationState == ApplicationState.BACKGROUND) {
                            platformAnalyticsProvider.sendBackgroundEvent("BACKGROUND")
                        } else {
                            platformAnalyticsProvider.sendForegroundEvent(
                                "FOREGROUND",
                                stateBeforeBackground?.isPlaying ?: false,
                                stateBeforeBackground?.isPlayingAd ?: false
                            )
                        }
                    }
                }
            }
    }

    private fun dispatchNetworkChanged(connectivityType: JasperConnectivityType) {
        // The provider call is posted to the UI thread.
        UIThreadDispatchQueue().dispatch {
            platformAnalyticsProvider.sendNetworkChangedEvent(
                networkChangedEventName = "NETWORK_CHANGED",
                networkTypeAttributeName = "networkType",
                networkType = getConnectivityLabel(connectivityType),
            )
        }
    }

    private fun handleUserInteraction(
        event: JasperUserInteractionTelemetryEvent
    ) {
        // Seeking is reported only on iOS and tvOS.
        if (!listOf(JasperPlatform.IOS, JasperPlatform.TVOS).contains(platform)) {
            return
        }

        when (event.type) {
            JasperUserInteractionType.START_SKIP -> {
                platformAnalyticsProvider.startSeekingEvent()
            }
            // Ending a scrub starts a seeking event, the same call as starting a skip.
            JasperUserInteractionType.END_SCRUB -> {
                platformAnalyticsProvider.startSeekingEvent()
            }
            else -> {
                // Do nothing
            }
        }
    }

    private fun handleAdEvent(
        event: JasperPlatformAdTelemetryEvent
    ) {
        // Ad events and ad errors are passed through untouched; other ad event types are ignored.
        when (event.type) {
            JasperPlatformAdTelemetryEventType.AD -> {
                forwardAdEvent(event.properties.event)
            }
            JasperPlatformAdTelemetryEventType.AD_ERROR -> forwardAdError(event.properties.event)
            else -> { // Do nothing
            }
        }
    }

    private fun forwardAdError(adError: Any) {
        platformAnalyticsProvider.onAdError(adError)
    }

    private fun forwardAdEvent(adEvent: Any) {
        platformAnalyticsProvider.onAdEvent(adEvent)
    }

    private fun sendAdNonCriticalError(event: JasperPlatformAdNonCriticalTelemetryEventProperties) {
        platformAnalyticsProvider.sendPlayerCustomEvent(
            actionName = "ADS_NON_CRITICAL_ERROR",
            timeSinceAttributeName = "timeSinceContentManifestRequest",
            attributes = mapOf(
                "errorCode" to event.code,
                "errorMessage" to event.debugMessage
            )
        )
    }

    private fun handleAdNonCriticalEvent(event: JasperPlatformAdNonCriticalTelemetryEvent) {
        when (event.type) {
            JasperPlatformAdTelemetryEventType.NON_CRITICAL_AD_ERROR -> sendAdNonCriticalError(event.properties)
            else -> { // Do nothing
            }
        }
    }

    private fun sendNonCriticalFairplayError(properties: JasperPlatformNonCriticalTelemetryEventProperties) {
        platformAnalyticsProvider.sendPlayerCustomEvent(
            actionName = "PLAYER_NON_CRITICAL_ERROR",
            timeSinceAttributeName = "timeSinceContentManifestRequest",
            attributes = mapOf(
                "playerId" to properties.playerId,
                "errorMessage" to properties.debugMessage
            )
        )
    }

    private fun sendNonCriticalFairplayErrorRecovered(properties: JasperPlatformNonCriticalTelemetryEventProperties) {
        platformAnalyticsProvider.sendPlayerCustomEvent(
            actionName = "PLAYER_NON_CRITICAL_ERROR_RECOVERED",
            timeSinceAttributeName = "timeSinceContentManifestRequest",
            attributes = mapOf(
                "playerId" to properties.playerId,
                "message" to properties.debugMessage
            )
        )
    }

    private fun handleNonCriticalEvent(event: JasperPlatformNonCriticalTelemetryEvent) {
        when (event.type) {
            // Both non-critical event types go out as custom events timed since the content
            // manifest request; the recovered one puts the debug message under "message" instead
            // of "errorMessage".
            JasperPlatformTelemetryEventType.NON_CRITICAL_FAIRPLAY_ERROR -> sendNonCriticalFairplayError(event.properties)
            JasperPlatformTelemetryEventType.NON_CRITICAL_FAIRPLAY_ERROR_RESOLVED -> sendNonCriticalFairplayErrorRecovered(
                event.properties
            )
        }
    }

    fun onPlayerDestroyed() {
        platformAnalyticsProvider.onPlayerDestroyed()
    }

    private fun handlePlaybackSessionChangedEvent(
        event: JasperPlaybackSessionChangedTelemetryEvent,
        cancellableManager: CancellableManager
    ) {
        // Only CHANGED session events start a session.
        if (event.type == JasperPlaybackSessionChangedTelemetryEventType.CHANGED) {
            startPlaybackSession(event.properties.playbackSessionInfo, cancellableManager)
        }
    }

    private fun startPlaybackSession(
        playbackSessionInfo: JasperPlaybackSessionInfo?,
        cancellableManager: CancellableManager
    ) {
        // Waits for the first native player value, so session handling runs only once a player
        // exists; the ended, populate and time-related calls always run in that order for a
        // session.
        Promise.from(nativePlayer, cancellableManager).onSuccess {
            // Every session after the first ends the previous content on the provider before the
            // new content metadata is populated.
            if (hasAlreadyPlayedContent) {
                platformAnalyticsProvider.onContentEnded()
            }
            // A null session info still registers time-related events but leaves the trackers
            // without content metadata.
            playbackSessionInfo?.let {
                populateContentTrackers(playbackSessionInfo, cancellableManager)
            }
            registerTimeRelatedEvents()
        }
        // Set right away, not inside onSuccess, so a second session change that arrives before the
        // native player resolves still sees content as already played and ends it first.
        hasAlreadyPlayedContent = true
    }

    private fun populateContentTrackers(
        playbackSessionInfo: JasperPlaybackSessionInfo,
        cancellableManager: CancellableManager
    ) {
        // Takes the first value of each publisher, so metadata reflects manifest type,
        // connectivity and language at session start.
        Promise.from(manifestType.safeCombine(connectivity, playbackLanguage), cancellableManager)
            .onSuccess { (manifestType, connectivityType, language) ->
                populateTrackersWithContent(playbackSessionInfo, manifestType, connectivityType, language)
            }
    }

    private fun populateTrackersWithContent(
        playbackSessionInfo: JasperPlaybackSessionInfo,
        manifestType: JasperManifestType,
        connectivityType: JasperConnectivityType,
        language: JasperLanguage
    ) {
        val contentMetadata = playbackSessionInfo.contentMetadata
        val contentId = contentMetadata.contentId
        val contentPackageId = contentMetadata.contentPackageId
        // A null content type stays null instead of being mapped to a string value.
        val contentType = contentMetadata.contentType?.let { it.getCapiStringValue() }
        val authenticationResources = contentMetadata.authenticationResources
        val titleWithSeasonAndEpisode = contentMetadata.titleWithSeasonAndEpisode
        val isLive = contentMetadata.isLive
        val manifestHost = contentMetadata.manifestHost
        val brand = brand.brandName
        val source = resolvePlayMethod(playbackSessionInfo.playbackSessionContext)

        val connectionType = getConnectivityLabel(connectivityType)

        val nrTrackables = JasperNewRelicContent.Trackable(
            contentId = contentId,
            contentPackageId = contentPackageId,
            contentType = contentType,
            contentAuthentication = authenticationResources,
            titleWithSeasonAndEpisode = titleWithSeasonAndEpisode,
            isLive = isLive,
            manifestHost = manifestHost,
            playMethod = source,
            manifestType = manifestType,
            networkType = connectionType,
            playbackLanguage = language,
            brand = brand,
            platform = platform,
            platformVersion = platformVersion,
            jwtAisId = jwtAisId,
            deviceId = deviceId
        ).toContentMetadata

        platformAnalyticsProvider.populateTrackersWithContentMetadata(
            content = nrTrackables,
            manifestUrl = playbackSessionInfo.manifestMetadata.manifestUrl
        )
    }

    private fun sendContentCcError() {
        platformAnalyticsProvider.sendPlayerCustomEvent(
            actionName = "CONTENT_CC_ERROR",
            timeSinceAttributeName = "timeSinceContentManifestRequest",
            attributes = emptyMap()
        )
    }

    private fun getConnectivityLabel(connectivityType: JasperConnectivityType): String =
        when (connectivityType) {
            is JasperConnectivityType.NONE -> "NA"
            is JasperConnectivityType.WIFI -> "WiFi"
            is JasperConnectivityType.CELLULAR ->
                when (connectivityType.type) {
                    // A cellular type of CELLULAR_NA is labelled "Mobile"; other cellular types
                    // use their own tag.
                    JasperCellularConnectivityType.CELLULAR_NA -> "Mobile"
                    else -> connectivityType.type.tag
                }
        }

    private fun resolvePlayMethod(playbackSessionContext: JasperPlaybackSessionContext): JasperNewRelicPlayMethod =
        when (playbackSessionContext.comingFrom) {
            // Only sessions coming from up next are tagged UP_NEXT; every other origin counts as a
            // user play.
            JasperPlaybackSessionContextComingFrom.UP_NEXT -> JasperNewRelicPlayMethod.UP_NEXT
            else -> JasperNewRelicPlayMethod.USER
        }

    private fun registerTimeRelatedEvents() {
        // Event names here must match the names this class sends, such as "FOREGROUND",
        // "BACKGROUND" and "NETWORK_CHANGED", for the time-since attributes to line up.
        platformAnalyticsProvider.sendTimeRelatedEvents(
            playerCreatedEventName = "CONTENT_MANIFEST_REQUEST",
            foregroundEventName = "FOREGROUND",
            backgroundEventName = "BACKGROUND",
            networkChangedEventName = "NETWORK_CHANGED",
            timeSincePlayerCreatedAttributeName = "timeSinceContentManifestRequest",
            timeSinceForegroundAttributeName = "timeSinceForeground",
            timeSinceBackgroundAttributeName = "timeSinceBackground",
            timeSinceNetworkChangedAttributeName = "timeSinceNetworkChanged",
            contentFilterRegex = "^CONTENT_[A-Z_]+$",
            adFilterRegex = "^AD_[A-Z_]+$"
        )
    }

    private companion object {
        private const val EVENT_STACK_TRACE_MAX_LENGTH = 4094
    }
}
