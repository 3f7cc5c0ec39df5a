package ca.zenvazo.jasper.player.factory

import ca.zenvazo.jasper.analytics.braze.JasperPlatformBrazeAnalyticsConfiguration
import ca.zenvazo.jasper.analytics.comscore.JasperPlatformComscoreAnalyticsConfiguration
import ca.zenvazo.jasper.analytics.mparticle.JasperPlatformMParticleAnalyticsConfiguration
import ca.zenvazo.jasper.analytics.newrelic.JasperPlatformNewRelicAnalyticsConfiguration
import ca.zenvazo.jasper.analytics.welredor.JasperPlatformWelredorAnalyticsConfiguration
import ca.zenvazo.jasper.analytics.usecase.AnalyticsUseCase
import ca.zenvazo.jasper.analytics.usecase.AnalyticsUseCaseImpl
import ca.zenvazo.jasper.analytics.versions.UnavailableAnalyticsSDK
import ca.zenvazo.jasper.analytics.versions.UnsupportedAnalyticsVersion
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingVideoAdConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.JasperMParticleAnalyticsPulseConfiguration
import ca.zenvazo.jasper.api.config.models.getVersionEnforcementEnabledOrDefault
import ca.zenvazo.jasper.player.JasperManifestWebVTTValidationState
import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerProperties
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import ca.zenvazo.jasper.player.models.JasperPlayerViewSize
import ca.zenvazo.jasper.player.provider.KorePlayerDependencyProvider
import ca.zenvazo.jasper.telemetry.TelemetryEventPublisher
import ca.zenvazo.jasper.telemetry.listeners.BrazeAnalyticsTelemetryListener
import ca.zenvazo.jasper.telemetry.listeners.ComscoreAnalyticsTelemetryListener
import ca.zenvazo.jasper.telemetry.listeners.MParticleAnalyticsTelemetryListener
import ca.zenvazo.jasper.telemetry.listeners.NewRelicAnalyticsTelemetryListener
import ca.zenvazo.jasper.telemetry.listeners.WelredorAnalyticsTelemetryListener
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState

import kotlin.time.Duration

import org.reactivestreams.Publisher

/**
 * Single point containing all the configuration logic
 * of the Analytic use case and listeners
 */
class AnalyticsUseCaseFactory(
    platformPlayer: JasperPlatformPlayer,
    playerConfiguration: JasperPlayerConfiguration,
    private val brandConfiguration: JasperBrandConfiguration,
    private val dependencyProvider: KorePlayerDependencyProvider
) : JasperPlayerProperties by platformPlayer {

    /**
     * The player is kept under its own name so nested lambdas can reach its publishers; the
     * NewRelic success callback shadows it with the emitted native player.
     */
    private val player = platformPlayer
    private val brand = playerConfiguration.brand
    private val destinationCode = playerConfiguration.destinationCode

    private val uiLanguage = dependencyProvider.uiLanguage
    /**
     * The audio language follows the selected audio track; if the track's language code is not a
     * known JasperLanguage, it falls back to the configured playback language.
     */
    private val audioLanguage = selectedAudioTrack.filterNotNull().map { JasperLanguage.fromCode(it.language) ?: playerConfiguration.playbackLanguage }

    fun createAnalyticsUseCase(
        telemetryEventPublisher: TelemetryEventPublisher,
        analyticsProgressiveCurrentTimestamp: Publisher<Duration>,
        mediaDuration: Publisher<JasperOptional<Duration>>,
        liveBufferEnabled: Publisher<Boolean>,
        applicationStatePublisher: Publisher<ApplicationState>,
        jasperPlayerError: BehaviorSubject<JasperPlayerError>,
        manifestWebVTTValidationState: Publisher<JasperManifestWebVTTValidationState>,
        playerViewSize: Publisher<JasperPlayerViewSize>,
        getPlayerStateBeforeBackground: () -> JasperPlayerState?,
        cancellableManager: CancellableManager
    ): AnalyticsUseCase {
        // A null analytics configuration disables every provider below, because each block's safe
        // call then yields null.
        val analyticsConfiguration = brandConfiguration.analyticsConfiguration

        // Read once per use case, then shared by the mParticle and NewRelic listeners.
        val version = dependencyProvider.platformConfigurationUseCase.versionName
        val platformInformation = dependencyProvider.platformInformation
        val platform = platformInformation.platform

        // Each analytics listener is built only when the platform supplies a provider and the
        // brand configuration has that analytics block with enabled set to true; a null or false
        // enabled value skips it, and the listener is left out of the final list.
        val brazeAnalyticsTelemetryListener = dependencyProvider.platformAnalyticsProvider.brazeAnalyticsProvider?.let { brazeAnalyticsProvider ->
            analyticsConfiguration?.braze?.takeIf { it.enabled == true }?.let { brazeConfiguration ->
                brazeAnalyticsProvider.configure(
                    JasperPlatformBrazeAnalyticsConfiguration(
                        brandAnalyticsConfiguration = brazeConfiguration,
                        versionEnforcementEnabled = analyticsConfiguration.getVersionEnforcementEnabledOrDefault()
                    )
                ).onError { reportAnalyticsError(jasperPlayerError, it) }
                // The listener is created right after configure is called, without waiting for its
                // result, so a configure failure still leaves a listener subscribed to telemetry.
                BrazeAnalyticsTelemetryListener(
                    telemetryEventPublisher = telemetryEventPublisher,
                    platformTelemetryProvider = brazeAnalyticsProvider,
                    configuration = brazeConfiguration,
                    currentTimestamp = analyticsProgressiveCurrentTimestamp,
                    duration = mediaDuration
                )
            }
        }

        val comscoreTelemetryListener = dependencyProvider.platformAnalyticsProvider.comscoreAnalyticsProvider?.let { comscoreAnalyticsProvider ->
            analyticsConfiguration?.comscore?.takeIf { it.enabled == true }?.let { comscoreConfiguration ->
                comscoreAnalyticsProvider.configure(
                    JasperPlatformComscoreAnalyticsConfiguration(
                        brandAnalyticsConfiguration = comscoreConfiguration,
                        versionEnforcementEnabled = analyticsConfiguration.getVersionEnforcementEnabledOrDefault()
                    )
                ).onError { reportAnalyticsError(jasperPlayerError, it) }
                ComscoreAnalyticsTelemetryListener(
                    telemetryEventPublisher = telemetryEventPublisher,
                    platformTelemetryProvider = comscoreAnalyticsProvider,
                    brand = brand,
                    destination = destinationCode,
                    currentTimestamp = analyticsProgressiveCurrentTimestamp,
                    adCurrentTimestampInSeconds = adBreakCurrentTime,
                    defaultStationCode = comscoreConfiguration.defaultStationCode?.toString(),
                    liveBufferEnabled = liveBufferEnabled
                )
            }
        }

        val welredorAnalyticsTelemetryListener = dependencyProvider.platformAnalyticsProvider.welredorAnalyticsProvider?.let { welredorAnalyticsProvider ->
            analyticsConfiguration?.welredor?.takeIf { it.enabled == true }?.let { welredorConfiguration ->
                welredorAnalyticsProvider.configure(
                    JasperPlatformWelredorAnalyticsConfiguration(
                        brandAnalyticsConfiguration = welredorConfiguration,
                        versionEnforcementEnabled = analyticsConfiguration.getVersionEnforcementEnabledOrDefault()
                    )
                ).onError { reportAnalyticsError(jasperPlayerError, it) }
                WelredorAnalyticsTelemetryListener(
                    telemetryEventPublisher = telemetryEventPublisher,
                    platformTelemetryProvider = welredorAnalyticsProvider,
                    platform = platform,
                    destinationCode = destinationCode,
                    playerViewSize = playerViewSize,
                    brand = brand,
                    uiLanguage = uiLanguage,
                    playbackLanguage = audioLanguage,
                    hostApplicationAnalyticsInformation = dependencyProvider.hostApplicationAnalyticsInformation
                )
            }
        }

        val mParticleAnalyticsTelemetryListener = dependencyProvider.platformAnalyticsProvider.mParticleAnalyticsProvider?.let { mParticleAnalyticsProvider ->
            analyticsConfiguration?.mParticle?.takeIf { it.enabled == true }?.let { mParticleConfiguration ->
                mParticleAnalyticsProvider.configure(
                    JasperPlatformMParticleAnalyticsConfiguration(
                        brandAnalyticsConfiguration = mParticleConfiguration,
                        versionEnforcementEnabled = analyticsConfiguration.getVersionEnforcementEnabledOrDefault()
                    )
                ).onError { reportAnalyticsError(jasperPlayerError, it) }
                MParticleAnalyticsTelemetryListener(
                    telemetryEventPublisher = telemetryEventPublisher,
                    platformAnalyticsProvider = mParticleAnalyticsProvider,
                    currentTimestamp = analyticsProgressiveCurrentTimestamp,
                    playerViewSize = playerViewSize,
                    playbackLanguage = audioLanguage,
                    destinationCode = destinationCode,
                    manifestType = effectiveManifestType,
                    applicationState = applicationStatePublisher,
                    videoAdConfiguration = brandConfiguration.advertisingConfiguration?.videoAd ?: JasperBrandAdvertisingVideoAdConfiguration.DEFAULT,
                    playerState = player.playerState,
                    isPictureInPictureActive = player.isPictureInPictureActive,
                    isCasting = player.isCasting,
                    isPlayerAllowedToStartPlaying = player.isPlayerAllowedToStartPlaying,
                    pulseConfiguration = mParticleConfiguration.pulse ?: JasperMParticleAnalyticsPulseConfiguration.DEFAULT,
                    hostApplicationAnalyticsInformation = dependencyProvider.hostApplicationAnalyticsInformation,
                    platformInformation = platformInformation,
                    platformVersion = version
                )
            }
        }

        val newRelicAnalyticsTelemetryListener = dependencyProvider.platformAnalyticsProvider.newRelicAnalyticsProvider?.let { newRelicAnalyticsProvider ->
            analyticsConfiguration?.newRelic?.takeIf { it.enabled == true }?.let { newRelicConfiguration ->
                var isNewRelicConfigured: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
                val platformNewRelicConfiguration = JasperPlatformNewRelicAnalyticsConfiguration(
                    brandAnalyticsConfiguration = newRelicConfiguration,
                    versionEnforcementEnabled = analyticsConfiguration.getVersionEnforcementEnabledOrDefault()
                )
                // The NewRelic provider needs the native player instance, so configuration waits
                // until nativePlayer emits; the listener below is still created right away and
                // only learns of readiness through isNewRelicConfigured.
                Promise.from(nativePlayer, cancellableManager).onSuccess { player ->
                    newRelicAnalyticsProvider.configure(
                        configuration = platformNewRelicConfiguration,
                        playerInstance = player
                    ).onError { reportAnalyticsError(jasperPlayerError, it) }
                    // This flag is set even when configure reports an error, since onError only
                    // reports and does not stop this line; it means the configure attempt was
                    // made, not that it succeeded.
                    isNewRelicConfigured.value = true
                }

                NewRelicAnalyticsTelemetryListener(
                    telemetryEventPublisher = telemetryEventPublisher,
                    platformAnalyticsProvider = newRelicAnalyticsProvider,
                    platform = platform,
                    platformVersion = version,
                    brand = brand,
                    playbackLanguage = audioLanguage,
                    manifestType = effectiveManifestType,
                    applicationState = applicationStatePublisher,
                    connectivity = dependencyProvider.connectivityUseCase.connectivity,
                    playerError = jasperPlayerError,
                    manifestWebVTTValidationState = manifestWebVTTValidationState,
                    jwtAisId = dependencyProvider.authenticationUseCase.jwtPayload?.aisId,
                    deviceId = dependencyProvider.deviceId,
                    newRelicTrackersConfigured = isNewRelicConfigured,
                    isCasting = isCasting,
                    nativePlayer = nativePlayer,
                    getPlayerStateBeforeBackground = getPlayerStateBeforeBackground
                )
            }
        }

        // Listeners missing because of a disabled or absent provider are dropped here, so the use
        // case may receive an empty list when no analytics are configured.
        val listeners = listOfNotNull(
            brazeAnalyticsTelemetryListener,
            comscoreTelemetryListener,
            welredorAnalyticsTelemetryListener,
            mParticleAnalyticsTelemetryListener,
            newRelicAnalyticsTelemetryListener
        )
        return AnalyticsUseCaseImpl(listeners)
    }

    /**
     * Only an unsupported analytics version is surfaced to the player, by replacing the current
     * value of jasperPlayerError with an error naming that analytic; a missing SDK and any other
     * failure are dropped silently.
     */
    private fun reportAnalyticsError(jasperPlayerError: BehaviorSubject<JasperPlayerError>, analyticsError: Throwable) {
        // A later report replaces an earlier one, so when several providers fail version checks,
        // only the last error reported stays in jasperPlayerError.
        when (analyticsError) {
            is UnsupportedAnalyticsVersion -> JasperPlayerError(
                type = JasperPlayerErrorType.UNSUPPORTED_ANALYTICS_VERSION,
                other = analyticsError.analytic
            ).also { jasperPlayerError.value = it }
            is UnavailableAnalyticsSDK -> {
                // Not reported to the player
            }
            else -> {}
        }
    }
}
