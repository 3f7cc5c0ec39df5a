package ca.zenvazo.jasper.viewmodels.player.tv.settings

import com.dralanor.trikot.streams.reactive.filterNotNull
import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.api.config.models.isPlaybackSpeedEnabled
import ca.zenvazo.jasper.clipboard.JasperClipboardUseCase
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.viewmodels.player.JasperLifecycleAwareComponent
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.language.audioTracks
import ca.zenvazo.jasper.viewmodels.player.language.impl.LanguageOverlayViewModelDependenciesProviderImpl
import ca.zenvazo.jasper.viewmodels.player.language.textTracks
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsComponent
import ca.zenvazo.jasper.viewmodels.player.settings.impl.SettingsViewModelDependenciesProviderImpl
import ca.zenvazo.jasper.viewmodels.player.tv.settings.impl.TvPanelsViewModelImpl
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.subscribe

/**
 * Builds the TV settings panels from the player and user settings, and on Android TV keeps the
 * player's caption style in sync with the stored preference.
 */
class JasperTvPanelsComponent(
    i18n: I18N,
    private val player: JasperKorePlayer,
    private val overlayActions: JasperOverlayActions,
    private val userSettingsUseCase: JasperUserSettingsUseCase,
    clipboardUseCase: JasperClipboardUseCase,
    settingsComponent: JasperSettingsComponent,
    closeAudioPanelAction: () -> Unit,
    closeTextTrackPanelAction: () -> Unit,
    closePlaybackSpeedPanelAction: () -> Unit,
) : JasperLifecycleAwareComponent {

    private val languageDependencies = LanguageOverlayViewModelDependenciesProviderImpl(
            player,
            userSettingsUseCase,
    )

    private val settingsDependencies = SettingsViewModelDependenciesProviderImpl(
            player = player,
            overlayActions = overlayActions,
            clipboardUseCase = clipboardUseCase,
    )

    private val audioTracksPublisher = languageDependencies.playerTracks.audioTracks()
    private val textTracksPublisher = languageDependencies.playerTracks.textTracks()
    private val playbackSpeeds = settingsComponent.getViewModel().playbackSpeeds.speedOptionsTV
    /**
     * Missing player configuration falls through to isEnabled on a null value; the result is
     * wrapped as a single-value publisher.
     */
    private val closedCaptionsEnabled = player.brandConfiguration.playerConfiguration?.closedCaptions.isEnabled().just()
    /**
     * Playback speed defaults to disabled when the brand has no player configuration.
     */
    private val playbackSpeedEnabled = (player.brandConfiguration.playerConfiguration?.isPlaybackSpeedEnabled() ?: false).just()

    /**
     * The close actions come from the caller, so each panel can be dismissed without this
     * component knowing how panels are shown.
     */
    private val viewModelImpl = TvPanelsViewModelImpl(
            platform = player.platformInformation.platform,
            i18N = i18n,
            userSettingsUseCase = userSettingsUseCase,
            contentMetadata = player.contentMetadata,
            audioTracks = audioTracksPublisher,
            textTracks = textTracksPublisher,
            playbackSpeeds = playbackSpeeds,
            selectedAudioTrack = languageDependencies.selectedAudioTrack.filterNotNull(),
            extraAudioTracks = player.audioTracksOverride,
            updateContentWithExtraAudioTrack = { player.updateContentWithExtraAudioTrack(it) },
            updateContentOnAudioCodecChanged = { player.updateContentOnAudioCodecChanged(it) },
            setAudioTrack = languageDependencies.setAudioTrack,
            selectedTextTrack = languageDependencies.selectedTextTrack.filterNotNull(),
            setTextTrack = languageDependencies.setTextTrack,
            selectedPlaybackSpeed = settingsDependencies.playbackSpeedFactor,
            setPlaybackSpeed = settingsDependencies.setPlaybackSpeed,
            closeAudioPanelAction = closeAudioPanelAction,
            closeTextTrackPanelAction = closeTextTrackPanelAction,
            closePlaybackSpeedPanelAction = closePlaybackSpeedPanelAction,
            openTvCaptionsStyler = { openTvCaptionsStyler() },
            onUserInteraction = { player.onUserInteraction(it) },
            isTextTrackEnabled = closedCaptionsEnabled,
            isTextTrackAvailable = player.isTextTrackAvailable,
            isPlaybackSpeedEnabled = playbackSpeedEnabled
    )

    val viewModel: JasperTvPanelsViewModel
        get() = viewModelImpl

    /**
     * The captions panel is closed first and the styler is opened only in its completion callback,
     * so the two overlays are never shown at once.
     */
    private fun openTvCaptionsStyler() {
        overlayActions.closeClosedCaptionsTvPanel {
            overlayActions.openTvCaptionsStyler()
        }
    }

    /**
     * Subscribing only on the first presentation avoids adding a duplicate style subscription each
     * time the component is shown again; the cancellable manager bounds its lifetime.
     */
    override fun onPresented(cancellableManager: CancellableManager, isFirstPresentation: Boolean) {
        // Caption styling is pushed to the player only on Android TV; other platforms get no
        // subscription.
        if (isFirstPresentation && player.platformInformation.platform == JasperPlatform.ANDROID_TV) {
            userSettingsUseCase.tvClosedCaptionsStylePublisher.subscribe(cancellableManager) { newCaptionsStyle ->
                player.setTvClosedCaptionsStyle(newCaptionsStyle)
            }
        }
    }
}
