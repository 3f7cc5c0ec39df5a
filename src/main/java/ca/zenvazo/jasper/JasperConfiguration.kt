package ca.zenvazo.jasper

import ca.zenvazo.jasper.accessibility.JasperAccessibilityService
import ca.zenvazo.jasper.analytics.welredor.JasperWelredorService
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.dataprivacy.JasperDataPrivacyConfiguration
import ca.zenvazo.jasper.backgroundservice.JasperBackgroundHttpRequestService
import ca.zenvazo.jasper.browser.JasperBrowserService
import ca.zenvazo.jasper.cast.JasperCastPlayerConfiguration
import ca.zenvazo.jasper.cast.JasperCastService
import ca.zenvazo.jasper.clipboard.JasperClipboardService
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.connectivity.JasperConnectivityService
import ca.zenvazo.jasper.player.JasperCustomBlackoutOverride
import ca.zenvazo.jasper.player.JasperCustomContentOverride
import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.models.JasperAuthToken
import ca.zenvazo.jasper.player.models.JasperDeviceScreenSize
import ca.zenvazo.jasper.resource.ImageFlowProviderImpl
import ca.zenvazo.jasper.security.JasperRootedDeviceDetectionService
import ca.zenvazo.jasper.services.DefaultCapabilityService
import ca.zenvazo.jasper.services.JasperDeviceCapabilityService
import ca.zenvazo.jasper.settings.JasperInternalUserSettings
import ca.zenvazo.jasper.settings.UserSettingsRepositoryImpl
import ca.zenvazo.jasper.storage.JasperFileStorage
import ca.zenvazo.jasper.url.JasperUrlProvider
import ca.zenvazo.jasper.utils.JasperMemoryTracker

import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.http.connectivity.ConnectivityState
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.russhwolf.settings.Settings

import org.reactivestreams.Publisher

/**
 * Process-wide holder that the host platform fills in before use. Each service field starts as a
 * no-op or default value, so reads before setup never see null, only inert behaviour.
 */
@JasperInternalAPI
object JasperConfiguration {
    /**
     * Delegating through atomic gives each field a single reference that can be swapped and read
     * across threads.
     */
    var castService: JasperCastService by atomic(JasperCastService.none)
    @JasperInternalAPI
    var fileStorage: JasperFileStorage by atomic(JasperFileStorage.none)
    /**
     * Created with no initial value, so subscribers receive nothing until a language is pushed;
     * unlike dataPrivacy or authToken, it has no placeholder.
     */
    val uiLanguage: BehaviorSubject<JasperLanguage> = Publishers.behaviorSubject()
    val dataPrivacy: BehaviorSubject<JasperDataPrivacyConfiguration> = Publishers.behaviorSubject(JasperDataPrivacyConfiguration.none)
    var backgroundHttpRequestService: JasperBackgroundHttpRequestService by atomic(JasperBackgroundHttpRequestService.none)
    /**
     * Also starts empty, so cast consumers wait until a configuration is pushed.
     */
    val castPlayerConfiguration: BehaviorSubject<JasperCastPlayerConfiguration> = Publishers.behaviorSubject()
    var platformInformation: JasperPlatformInformation? by atomic(null)

    var deviceId: String? by atomic(null)

    val debugOverlayVisible: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)

    /**
     * Starts null and stays null until the platform supplies a Settings instance.
     */
    val multiplatformSettings = AtomicReference<Settings?>(null)
    /**
     * Wraps the same AtomicReference as multiplatformSettings, so setting a Settings instance
     * there later is seen by this repository without replacing userSettings.
     */
    var userSettings: JasperInternalUserSettings by atomic(UserSettingsRepositoryImpl(multiplatformSettings))

    /**
     * Defaults to a publisher that never emits, so connectivity observers simply wait instead of
     * seeing a false offline or online state.
     */
    var connectivityPublisher: Publisher<ConnectivityState> by atomic(Publishers.never())

    val defaultOfflineRemoteConfiguration: BehaviorSubject<JasperBrandConfiguration> = Publishers.behaviorSubject(JasperBrandConfiguration.NotConfigured)

    var clipboardService: JasperClipboardService by atomic(JasperClipboardService.none)

    var browserService: JasperBrowserService by atomic(JasperBrowserService.none)

    var urlProvider: JasperUrlProvider by atomic(JasperUrlProvider.none)

    /**
     * Host of the remote brand configuration; the platform may point it elsewhere before first use.
     */
    var brandConfigurationBaseUrl: String by atomic("https://config.streaming-service.example/")

    var welredorService: JasperWelredorService by atomic(JasperWelredorService.none)

    /**
     * Starts as NotSet rather than empty, so subscribers get an explicit "no token" value at once.
     */
    val authToken: BehaviorSubject<JasperAuthToken> = Publishers.behaviorSubject<JasperAuthToken>(JasperAuthToken.NotSet)

    val deviceScreenSize: BehaviorSubject<JasperDeviceScreenSize> = Publishers.behaviorSubject(JasperDeviceScreenSize.notSpecified)

    var platformConfiguration: JasperPlatformConfiguration by atomic(JasperPlatformConfiguration.none)

    /**
     * Null means no list was provided, which differs from an empty list.
     */
    var manifestTypes: List<JasperManifestType>? by atomic(null)

    @JasperInternalAPI
    var connectivityService: JasperConnectivityService by atomic(JasperConnectivityService.none)

    var accessibilityService: JasperAccessibilityService by atomic(JasperAccessibilityService.none)

    /**
     * Both maps start empty, so any lookup misses until translations are assigned.
     */
    var englishTranslations: Map<String, String> by atomic(emptyMap())
    var frenchTranslations: Map<String, String> by atomic(emptyMap())

    var rootedDeviceDetectionService: JasperRootedDeviceDetectionService by atomic(JasperRootedDeviceDetectionService.none)

    var deviceCapabilityService: JasperDeviceCapabilityService by atomic(DefaultCapabilityService())

    @JasperInternalAPI
    var brandImageFlowResourceProvider: JasperImageFlowProvider by atomic(ImageFlowProviderImpl())

    @JasperInternalAPI
    var customContentOverride: JasperCustomContentOverride by atomic(JasperCustomContentOverride())

    @JasperInternalAPI
    var customBlackoutOverride: JasperCustomBlackoutOverride by atomic(JasperCustomBlackoutOverride())

    var memoryTracker: JasperMemoryTracker by atomic(JasperMemoryTracker.none)
}
