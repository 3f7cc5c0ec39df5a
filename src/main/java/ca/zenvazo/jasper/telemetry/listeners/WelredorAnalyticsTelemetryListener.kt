package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.analytics.welredor.JasperWelredorContent
import ca.zenvazo.jasper.analytics.welredor.JasperWelredorContentInformation
import ca.zenvazo.jasper.analytics.welredor.JasperWelredorMediaInformation
import ca.zenvazo.jasper.analytics.welredor.JasperWelredorPlayerInformation
import ca.zenvazo.jasper.analytics.welredor.JasperWelredorProductInformation
import ca.zenvazo.jasper.analytics.welredor.JasperWelredorUserInformation
import ca.zenvazo.jasper.analytics.welredor.JasperPlatformWelredorAnalyticsProvider
import ca.zenvazo.jasper.api.capi.extension.getCapiStringValue
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.JasperBrand
import ca.zenvazo.jasper.api.dataprivacy.JasperDataPrivacyConfiguration
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlayerViewSize
import ca.zenvazo.jasper.telemetry.TelemetryEventPublisher
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEventType

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

/**
 * Reports a Welredor session start when playback reaches READY_TO_PLAY, but only while data
 * privacy allows advertising.
 */
internal class WelredorAnalyticsTelemetryListener(
    private val telemetryEventPublisher: TelemetryEventPublisher,
    private val platformTelemetryProvider: JasperPlatformWelredorAnalyticsProvider,
    private val platform: JasperPlatform,
    private val destinationCode: String?,
    private val playerViewSize: Publisher<JasperPlayerViewSize>,
    private val brand: JasperBrand,
    private val uiLanguage: Publisher<JasperLanguage>,
    private val playbackLanguage: Publisher<JasperLanguage>,
    private val hostApplicationAnalyticsInformation: JasperHostApplicationAnalyticsInformation?
) : DataPrivacyTelemetryListener {

    /**
     * Stays false until the first data privacy value arrives, so READY_TO_PLAY events before that
     * send nothing.
     */
    private var advertisingEnabled = false

    /**
     * A null host information or a null status both count as "anonymous".
     */
    private fun getAuthenticationState(): String =
        if (hostApplicationAnalyticsInformation?.userAuthenticationStatus == true) "logged in" else "anonymous"

    /**
     * Flattens content metadata, host information and player state into one Welredor payload.
     * isFullScreen is always reported as false here.
     */
    private fun buildContent(
        contentMetadata: JasperContentMetadata,
        playerViewSize: String?,
        uiLanguage: JasperLanguage,
        playbackLanguage: JasperLanguage
    ): JasperWelredorContent = JasperWelredorContent(
        contentInformation = JasperWelredorContentInformation(
            originator = contentMetadata.ownerName,
            genres = contentMetadata.genres,
            channel = contentMetadata.channel,
            type = contentMetadata.contentType?.getCapiStringValue(),
            videoLanguage = contentMetadata.contentLanguage,
            show = contentMetadata.mainTitle,
            season = contentMetadata.seasonNumber,
            episodeNumber = contentMetadata.episodeNumber,
            episodeName = contentMetadata.episodeTitle
        ),
        mediaInformation = JasperWelredorMediaInformation(
            type = contentMetadata.mediaType?.getCapiStringValue(),
            destinationCode = destinationCode,
            length = contentMetadata.durationInSeconds.toInt(),
            name = contentMetadata.mediaName
        ),
        playerInformation = JasperWelredorPlayerInformation(
            name = getPlayerName(),
            resolution = playerViewSize,
            multiplex = false
        ),
        productInformation = JasperWelredorProductInformation(
            platform = getPlatformName(),
            brand = brand.remoteConfigName,
            environment = hostApplicationAnalyticsInformation?.environment
        ),
        userInformation = JasperWelredorUserInformation(
            authenticationID = hostApplicationAnalyticsInformation?.userAuthenticationID,
            authenticationBDU = hostApplicationAnalyticsInformation?.userAuthenticationBDU,
            authenticationStatus = getAuthenticationState(),
            profileType = hostApplicationAnalyticsInformation?.userProfileType,
            subscriptionType = hostApplicationAnalyticsInformation?.userSubscriptionType,
            uiLanguage = uiLanguage.getLanguageName(),
            playbackLanguage = playbackLanguage.getLanguageName()
        )
    )

    private fun JasperLanguage.getLanguageName(): String = when (this) {
        JasperLanguage.EN -> "english"
        JasperLanguage.FR -> "french"
    }

    private fun sendSessionStarted(
        properties: JasperPlaybackTelemetryEventProperties,
        playerViewSize: String?,
        uiLanguage: JasperLanguage,
        playbackLanguage: JasperLanguage
    ) {
        // The platform provider is called on the UI thread, whatever thread the telemetry event
        // came in on.
        UIThreadDispatchQueue().dispatch {
            platformTelemetryProvider.onSessionStarted(
                buildContent(
                    contentMetadata = properties.playbackSessionInfo.contentMetadata,
                    playerViewSize = playerViewSize,
                    uiLanguage = uiLanguage,
                    playbackLanguage = playbackLanguage
                )
            )
        }
    }

    /**
     * TVOS and any platform not listed give a null platform name, although TVOS still gets an iOS
     * player name below.
     */
    private fun getPlatformName(): String? = when (platform) {
        JasperPlatform.WEB, JasperPlatform.WEB_TV -> "web"
        JasperPlatform.ANDROID, JasperPlatform.ANDROID_TV -> "android"
        JasperPlatform.IOS -> "ios"
        else -> null
    }

    private fun getPlayerName(): String? = when (platform) {
        JasperPlatform.WEB, JasperPlatform.WEB_TV -> "JasperPlayerWeb"
        JasperPlatform.ANDROID, JasperPlatform.ANDROID_TV -> "JasperPlayerAndroid"
        JasperPlatform.IOS, JasperPlatform.TVOS -> "JasperPlayeriOS"
        else -> null
    }

    /**
     * For example, a 1280 by 720 view gives "1280x720".
     */
    private fun formatViewSize(playerViewSize: JasperPlayerViewSize): String = "${playerViewSize.width}x${playerViewSize.height}"

    private fun startMonitoringEvents(cancellableManager: CancellableManager) {
        JasperLogger.instance.d("WelredorAnalyticsTelemetryListener", "startMonitoring")
        // Only READY_TO_PLAY playback events pass through, and advertisingEnabled is read when
        // each event arrives, not when the subscription starts.
        telemetryEventPublisher
            .telemetryEventPublisher
            .filter { it is JasperPlaybackTelemetryEvent }
            .map { it as JasperPlaybackTelemetryEvent }
            .filter { it.type == JasperPlaybackTelemetryEventType.READY_TO_PLAY && advertisingEnabled }
            .subscribe(cancellableManager) { event ->
                Promise.from(playerViewSize.safeCombine(uiLanguage, playbackLanguage), cancellableManager)
                    .onSuccess { (playerViewSize, uiLanguage, playbackLanguage) ->
                        sendSessionStarted(event.properties, formatViewSize(playerViewSize), uiLanguage, playbackLanguage)
                    }
                    .onError {
                        // If the view size or either language cannot be resolved, the session is
                        // still reported, with no view size and English for both languages.
                        sendSessionStarted(
                            properties = event.properties,
                            playerViewSize = null,
                            uiLanguage = JasperLanguage.EN,
                            playbackLanguage = JasperLanguage.EN
                        )
                    }
            }
    }

    /**
     * The data privacy subscription is made before event monitoring, so a value that arrives at
     * once sets advertisingEnabled before the first event is checked.
     */
    override fun startMonitoringWithDataPrivacy(dataPrivacy: Publisher<JasperDataPrivacyConfiguration>, cancellableManager: CancellableManager) {
        dataPrivacy.subscribe(cancellableManager) { dataPrivacyConfiguration ->
            advertisingEnabled = dataPrivacyConfiguration.advertising ?: true
            // A missing geolocation flag counts as enabled, just as a missing advertising flag
            // does above.
            platformTelemetryProvider.setGeolocationEnabled(dataPrivacyConfiguration.geolocation ?: true)
        }

        startMonitoringEvents(cancellableManager)
    }
}
