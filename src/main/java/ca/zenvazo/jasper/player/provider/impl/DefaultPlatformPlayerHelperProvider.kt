package ca.zenvazo.jasper.player.provider.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.helper.PlatformPlayerPlaybackHelper
import ca.zenvazo.jasper.player.helper.impl.PlatformPlayerCastHelperImpl
import ca.zenvazo.jasper.player.helper.impl.PlatformPlayerTracksHelperImpl
import ca.zenvazo.jasper.player.helper.impl.PlatformPlayerUserSettingsHelperImpl
import ca.zenvazo.jasper.player.provider.PlatformPlayerHelperProvider
import ca.zenvazo.jasper.usecase.JasperUserSettingsUseCase
import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher

/**
 * Default provider giving player helpers.
 */
class DefaultPlatformPlayerHelperProvider(
    platformPlayer: JasperPlatformPlayer,
    nativePlayer: Publisher<Any>,
    playerConfiguration: JasperPlayerConfiguration,
    platformInformation: JasperPlatformInformation,
    brandConfiguration: JasperBrandConfiguration,
    userSettingsUseCase: JasperUserSettingsUseCase,
    cancellableManager: CancellableManager
) : PlatformPlayerHelperProvider {

    /**
     * Receives both the player-level configuration and the brand's player configuration, plus the
     * shared cancellable manager, so its subscriptions end together with the other helpers.
     */
    override val tracksHelper =
        PlatformPlayerTracksHelperImpl(
            playerConfiguration,
            brandConfiguration.playerConfiguration,
            platformPlayer,
            userSettingsUseCase,
            cancellableManager
        )

    /**
     * The only helper handed the native player publisher; user settings are applied against that
     * player object.
     */
    override val userSettingsHelper =
        PlatformPlayerUserSettingsHelperImpl(
            brandConfiguration.playerConfiguration,
            platformPlayer,
            userSettingsUseCase,
            nativePlayer,
            cancellableManager
        )

    override val castHelper =
        PlatformPlayerCastHelperImpl(
            platformPlayer,
            playerConfiguration,
            brandConfiguration,
            cancellableManager
        )

    /**
     * Declared last because it takes the cast, tracks and user-settings helpers as inputs; Kotlin
     * runs property initializers in order, so moving it above them would pass it null references.
     */
    override val playbackHelper =
        PlatformPlayerPlaybackHelper(
            platformPlayer,
            castHelper,
            tracksHelper,
            userSettingsHelper,
            playerConfiguration,
            brandConfiguration,
            userSettingsUseCase,
            platformInformation,
            cancellableManager
        )
}
