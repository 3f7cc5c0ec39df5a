package ca.zenvazo.jasper.viewmodels.player.settings.impl

import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.filterNotNull
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerShareSocialMediaConfiguration
import ca.zenvazo.jasper.api.config.models.getPlaybackSpeedsOrDefault
import ca.zenvazo.jasper.api.config.models.isPlaybackSpeedEnabled
import ca.zenvazo.jasper.clipboard.JasperClipboardUseCase
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsViewModelDependenciesProvider
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import org.reactivestreams.Publisher
import kotlin.reflect.KFunction

/**
 * Exposes one player's streams, actions and brand settings to the settings view model without
 * handing it the player itself.
 */
internal class SettingsViewModelDependenciesProviderImpl(
    player: JasperKorePlayer,
    overlayActions: JasperOverlayActions,
    override val clipboardUseCase: JasperClipboardUseCase
) : JasperSettingsViewModelDependenciesProvider {
    /**
     * Bound references, so every call reaches the player passed in at construction.
     */
    override val onUserInteraction: (JasperUserInteraction) -> Unit = player::onUserInteraction
    override val pause: () -> Unit = player::pause
    override val setDebugOverlayVisible: (Boolean) -> Unit = player::setDebugOverlayVisible
    override val setPlaybackSpeed: (Float, Boolean) -> Unit = player::setPlaybackSpeed
    override val setQualityLevel: (JasperQualityLevel) -> Unit = player::setQualityLevel

    /**
     * Streams are shared with the player, so values it emits later still reach the settings view.
     */
    override val isAdvancedSettingsAvailable: BehaviorSubject<Boolean> = player.advancedSettingsAvailable
    override val isFloating: BehaviorSubject<Boolean> = player.isFloating
    override val isCasting: Publisher<Boolean> = player.isCasting
    override val isLive: Publisher<Boolean> = player.isLive
    override val qualityLevels: Publisher<List<JasperQualityLevel>> = player.qualityLevels.map<MutableList<JasperQualityLevel>, List<JasperQualityLevel>> { it }
    override val selectedQualityLevel: Publisher<JasperQualityLevel> = player.selectedQualityLevel.filterNotNull()
    override val shareUrl: Publisher<JasperOptional<String>> = player.shareUrl
    override val embedUrl: Publisher<String> = player.embedUrl
    override val playbackSpeedFactor: Publisher<Float> = player.playbackSpeedFactor
    override val isDebugOverlayVisible: BehaviorSubject<Boolean> = player.debugOverlayVisible

    /**
     * Plain values are read once at construction; later changes on the player are not seen here.
     */
    override val isShareEnabled: Boolean = player.isShareEnabled
    override val isPlaybackSpeedEnabled: Boolean = player.brandConfiguration.playerConfiguration.isPlaybackSpeedEnabled()
    override val platform: JasperPlatform = player.platformInformation.platform
    override val speeds: Array<Float> = player.brandConfiguration.playerConfiguration.getPlaybackSpeedsOrDefault()
    /**
     * Null when the player configuration or its share settings are absent.
     */
    override val shareSocialMediaConfiguration: JasperBrandPlayerShareSocialMediaConfiguration? =
        player.brandConfiguration.playerConfiguration?.shareSocialMedia

    /**
     * A lambda rather than a reference, so closing stays tied to the overlay actions given here.
     */
    override val closeSettings: () -> Unit = {
        overlayActions.closeSettingsPanel()
    }
}
