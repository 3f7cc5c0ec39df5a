package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.api.config.models.isInvalidSeasonTrimEnabled
import ca.zenvazo.jasper.cast.usecase.JasperWebCastDependenciesProvider
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperAccessibilityUseCase
import ca.zenvazo.jasper.player.JasperDeviceScreenSizeUseCase
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperUpNextMetadata
import ca.zenvazo.jasper.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import ca.zenvazo.jasper.viewmodels.player.control.JasperTvControlOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.control.factory.JasperTvControlOverlayViewModelFactory
import ca.zenvazo.jasper.viewmodels.player.info.JasperTvHeaderViewModel
import ca.zenvazo.jasper.viewmodels.player.info.TvHeaderViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekBarViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import org.reactivestreams.Publisher

/**
 * TV variant of the control overlay. It adds a TV seek bar, tooltip-labelled panel buttons for
 * audio, text track and playback speed, and a TV header on top of the shared overlay.
 * isAuthenticated and accessibilityUseCase are consumed here and not forwarded to the parent
 * constructor.
 */
class TvControlOverlayViewModelImpl constructor(
    tvOverlayViewModelFactory: JasperTvControlOverlayViewModelFactory,
    i18n: I18N,
    player: JasperKorePlayer,
    isWatchNextStripHidden: Publisher<Boolean>,
    isUpNextOverlayHidden: Publisher<Boolean>,
    controlsShouldBeAccessible: Publisher<Boolean>,
    hideControlsWhileScrubbing: Publisher<Boolean>,
    contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    isAuthenticated: Publisher<Boolean>,
    deviceScreenSizeUseCase: JasperDeviceScreenSizeUseCase,
    upNextMetadata: Publisher<JasperOptional<JasperUpNextMetadata>>,
    updateCurrentPlaybackRequestWithContentId: (String, JasperPlaybackSessionContext) -> Unit,
    currentlyOpenedPanel: Publisher<JasperPanel>,
    overlayActions: JasperOverlayActions,
    requiresLinearPlayback: Publisher<Boolean>,
    userSettingsUseCase: JasperUserSettingsUseCase,
    isSettingsMenuEmpty: Publisher<Boolean>,
    isTextTrackStylingEnabled: Boolean,
    webCastDependenciesProvider: JasperWebCastDependenciesProvider,
    accessibilityUseCase: JasperAccessibilityUseCase,
    actionDelegate: JasperControlOverlayActionDelegate,
) : ControlOverlayViewModelImpl(
    overlayViewModelFactory = tvOverlayViewModelFactory,
    i18n = i18n,
    player = player,
    isWatchNextStripHidden = isWatchNextStripHidden,
    isUpNextOverlayHidden = isUpNextOverlayHidden,
    controlsShouldBeAccessible = controlsShouldBeAccessible,
    hideControlsWhileScrubbing = hideControlsWhileScrubbing,
    contentMetadata = contentMetadata,
    deviceScreenSizeUseCase = deviceScreenSizeUseCase,
    upNextMetadata = upNextMetadata,
    updateCurrentPlaybackRequestWithContentId = updateCurrentPlaybackRequestWithContentId,
    currentlyOpenedPanel = currentlyOpenedPanel,
    overlayActions = overlayActions,
    requiresLinearPlayback = requiresLinearPlayback,
    userSettingsUseCase = userSettingsUseCase,
    isSettingsMenuEmpty = isSettingsMenuEmpty,
    isTextTrackStylingEnabled = isTextTrackStylingEnabled,
    webCastDependenciesProvider = webCastDependenciesProvider,
    actionDelegate = actionDelegate,
), JasperTvControlOverlayViewModel {
    // Uses the parent's isSeekbarHidden() while the superclass constructor has already run. The
    // seek bar also receives the accessibility-active stream so it can adjust its behaviour.
    override val tvSeekBar: JasperTvSeekBarViewModel = tvOverlayViewModelFactory.tvSeekBar(
        isSeekbarHidden,
        requiresLinearPlayback,
        accessibilityUseCase.isAccessibilityActive(),
    )

    // Each tooltip label is built through a companion helper, which sets its text to a fixed
    // translated string.
    override val audioTvPanelButtonTooltip: LabelViewModel = label {
        configureAudioTvButtonTooltip(i18n, this)
    }
    // Each panel button comes from the factory. Its hidden publisher drives membership in
    // bottomButtonsList below.
    override val audioTvPanelButton: JasperPanelButtonViewModel = tvOverlayViewModelFactory.audioTvPanelButton()

    override val textTrackTvPanelButtonTooltip: LabelViewModel = label {
        configureTextTrackTooltip(i18n, this)
    }
    override val textTrackTvPanelButton: JasperPanelButtonViewModel = tvOverlayViewModelFactory.textTrackTvPanelButton()

    override val playbackSpeedTvPanelButtonTooltip: LabelViewModel = label {
        configurePlaybackSpeedTooltip(i18n, this)
    }
    override val playbackSpeedTvPanelButton: JasperPanelButtonViewModel =
        tvOverlayViewModelFactory.playbackSpeedTvPanelButton()

    override val useExpandedButtonStyle = tvOverlayViewModelFactory.useExpandedButtonStyle

    // The third-party content warning is hidden only when the brand's player configuration enables
    // invalid season trim. The value is read once at construction and wrapped in just, so later
    // configuration changes are not reflected.
    override val headerTvViewModel: JasperTvHeaderViewModel = TvHeaderViewModelImpl(
        metadata = contentMetadata,
        isInvalidSeasonTrimEnabled = just(player.brandConfiguration.playerConfiguration.isInvalidSeasonTrimEnabled()),
        onClickAction = actionDelegate::onTapInfoButton,
        i18n = i18n,
        platform = player.platformInformation.platform,
    )

    // Visible buttons only, ordered text track, audio, playback speed
    override val bottomButtonsList: ListViewModel<JasperPanelButtonViewModel> =
        MutableListViewModel<JasperPanelButtonViewModel>().apply {
            // Rebuilt whenever any of the three hidden flags changes. With safeCombine, nothing is
            // emitted until all three publishers have produced a value. The combined tuple is
            // destructured in audio, text track, speed order, which matches the order of the
            // combine arguments. That order differs from the display order inside listOfNotNull,
            // so reordering either one silently swaps which flag hides which button.
            elements = audioTvPanelButton.hidden.safeCombine(
                textTrackTvPanelButton.hidden,
                playbackSpeedTvPanelButton.hidden
            ).map { (isAudioButtonHidden, isTextTrackButtonHidden, isSpeedButtonHidden) ->
                listOfNotNull(
                    textTrackTvPanelButton.takeIf { isTextTrackButtonHidden.not() },
                    audioTvPanelButton.takeIf { isAudioButtonHidden.not() },
                    playbackSpeedTvPanelButton.takeIf { isSpeedButtonHidden.not() },
                )
            }
            // The accessibility label is a fixed translated string, resolved once when the view
            // model is built.
            accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_BOTTOM_CONTROLS_LIST))
        }

    // A suffix for the bottom list's accessibility label, resolved once from translations.
    override val fireTvBottomButtonsListAccessibilityLabelSuffix = just(
        i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_FIRE_TV_LIST_SUFFIX)
    )

    // These helpers take i18n and the label explicitly instead of reading instance state, which
    // keeps them usable inside the label builders during construction.
    companion object {
        private fun configureAudioTvButtonTooltip(i18n: I18N, labelModel: MutableLabelViewModel) {
            labelModel.text = just(i18n.get(JasperKWordTranslation.LANGUAGE_PANEL_AUDIO_TV_BUTTON_TOOLTIP))
        }

        private fun configureTextTrackTooltip(i18n: I18N, labelModel: MutableLabelViewModel) {
            labelModel.text = just(i18n.get(JasperKWordTranslation.LANGUAGE_PANEL_CLOSED_CAPTIONS_TV_BUTTON_TOOLTIP))
        }

        private fun configurePlaybackSpeedTooltip(i18n: I18N, labelModel: MutableLabelViewModel) {
            labelModel.text = just(i18n.get(JasperKWordTranslation.SETTINGS_PLAYBACK_SPEED_TV_BUTTON_TOOLTIP))
        }
    }
}
