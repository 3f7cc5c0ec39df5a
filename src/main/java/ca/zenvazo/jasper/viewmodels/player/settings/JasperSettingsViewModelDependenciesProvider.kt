package ca.zenvazo.jasper.viewmodels.player.settings

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerShareSocialMediaConfiguration
import ca.zenvazo.jasper.clipboard.JasperClipboardUseCase
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import org.reactivestreams.Publisher

/**
 * Inputs the settings view models read from the player, with publishers for changing state and
 * lambdas for commands.
 */
interface JasperSettingsViewModelDependenciesProvider {
    val qualityLevels: Publisher<List<JasperQualityLevel>>
    val selectedQualityLevel: Publisher<JasperQualityLevel>
    val playbackSpeedFactor: Publisher<Float>
    val setQualityLevel: (JasperQualityLevel) -> Unit
    /**
     * The Boolean second argument is passed through to the player unchanged; its meaning is fixed
     * by the implementer.
     */
    val setPlaybackSpeed: (Float, Boolean) -> Unit
    val closeSettings: () -> Unit
    /**
     * A JasperOptional rather than a plain String, so the absence of a share URL can be emitted as
     * a value.
     */
    val shareUrl: Publisher<JasperOptional<String>>
    val embedUrl: Publisher<String>
    /**
     * Nullable, so consumers have to handle a missing speed list.
     */
    val speeds: Array<Float>?
    val isPlaybackSpeedEnabled: Boolean
    val isShareEnabled: Boolean
    val shareSocialMediaConfiguration: JasperBrandPlayerShareSocialMediaConfiguration?
    val clipboardUseCase: JasperClipboardUseCase
    val isLive: Publisher<Boolean>
    val platform: JasperPlatform
    val isFloating: Publisher<Boolean>
    val isAdvancedSettingsAvailable: Publisher<Boolean>
    val pause: () -> Unit
    val isCasting: Publisher<Boolean>
    val onUserInteraction: (JasperUserInteraction) -> Unit
    /**
     * Exposed as a BehaviorSubject, so a new subscriber gets the current visibility at once.
     */
    val isDebugOverlayVisible: BehaviorSubject<Boolean>
    val setDebugOverlayVisible: (Boolean) -> Unit
}
