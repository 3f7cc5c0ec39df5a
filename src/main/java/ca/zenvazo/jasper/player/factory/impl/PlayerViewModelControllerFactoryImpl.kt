package ca.zenvazo.jasper.player.factory.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.i18n.ErrorMessagesImpl
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.factory.PlayerViewModelControllerFactory
import ca.zenvazo.jasper.player.models.JasperBlackout
import ca.zenvazo.jasper.player.provider.KorePlayerDependencyProvider
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.JasperPlayerViewModelController
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import org.reactivestreams.Publisher

/**
 * Gathers everything the player view model controller needs from the dependency provider and the
 * two configurations, so callers only pass per-player state.
 */
class PlayerViewModelControllerFactoryImpl(
    private val dependencyProvider: KorePlayerDependencyProvider,
    private val playerConfiguration: JasperPlayerConfiguration,
    private val brandConfiguration: JasperBrandConfiguration,
) : PlayerViewModelControllerFactory {
    override fun build(
        player: JasperKorePlayer,
        currentBlackout: BehaviorSubject<JasperBlackout>,
        currentThumbnailImageUrl: Publisher<JasperOptional<String>>,
    ): JasperPlayerViewModelController {
        // Arguments are positional, so their order must match the controller constructor; adding a
        // dependency means inserting it at the matching slot.
        return JasperPlayerViewModelController(
            player,
            dependencyProvider.i18n,
            dependencyProvider.platformInformation.platform,
            dependencyProvider.deviceScreenSizeUseCase,
            dependencyProvider.platformConfigurationUseCase.versionName,
            dependencyProvider.accessibilityUseCase,
            dependencyProvider.authenticationUseCase,
            dependencyProvider.seriesUseCase,
            currentBlackout,
            currentThumbnailImageUrl,
            ErrorMessagesImpl(
                dependencyProvider.uiLanguage,
                brandConfiguration.errorsConfiguration,
                dependencyProvider.i18n,
                dependencyProvider.platformInformation.platform,
            ),
            dependencyProvider.clipboardUseCase,
            dependencyProvider.adsUseCase,
            dependencyProvider.webCastDependenciesProvider,
            dependencyProvider.castRequestUseCase,
            dependencyProvider.userSettingsUseCase,
            dependencyProvider.toastUseCase,
            dependencyProvider.brandImageFlowResourceProvider,
            dependencyProvider.instanceSnapshotManagementUseCase,
            playerConfiguration,
            dependencyProvider.displayAdsUseCase,
            dependencyProvider.configurationExplorerUseCase,
            dependencyProvider.videoQualityTracker,
            dependencyProvider.memoryTracker,
        )
    }
}
