package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.analytics.JasperPlatformAnalyticsProvider
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.isPictureInPictureEnabled
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.provider.impl.DefaultKorePlayerDependencyProvider
import ca.zenvazo.jasper.player.provider.impl.DefaultPreviewPlayerDependencyProvider
import ca.zenvazo.jasper.viewmodels.player.preview.JasperPreviewOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.preview.impl.PreviewOverlayViewModelImpl
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationStatePublisher
import org.reactivestreams.Publisher

/**
 * Builds players from a resolved brand configuration and publishes each new instance to the
 * bootstrap listener, if one is set.
 */
object JasperKorePlayerFactory {

    fun createPlayer(
        platformPlayerFactory: JasperPlatformPlayerFactory,
        playerConfiguration: JasperPlayerConfiguration,
        platformAnalyticsProvider: JasperPlatformAnalyticsProvider,
        brandConfiguration: JasperBrandConfiguration,
        hostApplicationAnalyticsInformation: JasperHostApplicationAnalyticsInformation? = null,
        brandConfigurationOverride: JasperBrandConfiguration = JasperBrandConfiguration.NotConfigured,
        offline: Boolean = false,
        initializationError: JasperPlayerError? = null,
    ): JasperKorePlayer {
        // Offline playback merges offline feature overrides on top of the brand configuration,
        // keeping the current up-next display type.
        val updatedBrandConfiguration = if (offline) {
            brandConfiguration.mergeWith(
                JasperBrandConfiguration.offlineFeaturesOverride(
                    brandConfiguredUpNextDisplayType = brandConfiguration.playerConfiguration?.upNext?.displayType,
                ),
            )
        } else {
            brandConfiguration
        }

        // The provider gets the merged configuration, so analytics and dependencies see the same
        // features as the player.
        val dependencyProvider = DefaultKorePlayerDependencyProvider(
            playerConfiguration,
            updatedBrandConfiguration,
            platformAnalyticsProvider,
            hostApplicationAnalyticsInformation,
        )

        // The platform player needs the UI language and picture-in-picture flag up front, so it is
        // created before the kore player that wraps it.
        val platformPlayer = platformPlayerFactory.createPlayer(
            dependencyProvider.uiLanguage,
            updatedBrandConfiguration.playerConfiguration.isPictureInPictureEnabled(),
        )

        val korePlayer = JasperKorePlayer(
            platformPlayer = platformPlayer,
            playerConfiguration = playerConfiguration,
            brandConfiguration = updatedBrandConfiguration,
            configurationOverrideInfo = brandConfigurationOverride,
            applicationState = ApplicationStatePublisher(),
            dependencyProvider = dependencyProvider,
        )

        // Initialization runs before the instance is published, so listeners never receive an
        // uninitialized player; a non-null error is handed to it here.
        korePlayer.initialize(initializationError = initializationError)

        // Without a listener or its kore instance slot, publishing is silently skipped.
        JasperBootstrap.playerInstanceListener
            ?.koreInstance
            ?.setValue(korePlayer)

        return korePlayer
    }

    fun createPreviewPlayer(
        playerConfiguration: JasperPlayerConfiguration,
        brandConfiguration: JasperBrandConfiguration,
        playButtonAction: (JasperBrandConfiguration) -> Unit,
        isFullscreen: Publisher<Boolean>
    ): JasperPreviewOverlayViewModel {

        val dependencyProvider = DefaultPreviewPlayerDependencyProvider(
            playerConfiguration = playerConfiguration,
            brandConfiguration = brandConfiguration,
        )

        // The preview has no real playback, so player state is fixed at NOT_SET and it is never
        // floating.
        val previewOverlayViewModel = PreviewOverlayViewModelImpl(
            playerConfiguration = brandConfiguration.playerConfiguration,
            i18n = JasperBootstrap.i18n,
            playerState = just(JasperPlayerState.NOT_SET),
            brandImageFlowProvider = JasperBootstrap.brandImageFlowResourceProvider,
            playButtonAction = {
                playButtonAction(brandConfiguration)
            },
            dependencyProvider = dependencyProvider,
            isFullscreen = isFullscreen,
            controlsShouldBeAccessible = just(true)
        )

        JasperBootstrap.playerInstanceListener
            ?.previewInstance
            ?.setValue(previewOverlayViewModel)

        return previewOverlayViewModel
    }
}
