package ca.zenvazo.jasper.viewmodels.player.language.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatformWebBrowser
import ca.zenvazo.jasper.player.JasperPlatformWebMobileOS
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.image
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.language.AudioTracksSortStrategy
import ca.zenvazo.jasper.viewmodels.player.language.JasperLanguageOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.language.JasperLanguageOverlayViewModelDependenciesProvider
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Implements the view model of the audio/text selection overlay.
 *
 * @property trackListViewModel The track list view model
 * @property overlayTitle The overlay title
 * @property audioTitle The audio section title
 * @property textTrackTitle The closed captions section title, hidden when text tracks are disabled
 * @property action The action that closes the overlay
 * @property closeButton The button used to close the overlay
 */
class LanguageOverlayViewModelImpl(
    i18N: I18N,
    languageOverlayDependencies: JasperLanguageOverlayViewModelDependenciesProvider,
    audioTracks: Publisher<List<JasperPlayerTrack.Audio>>,
    textTracks: Publisher<List<JasperPlayerTrack.Text>>,
    closeAction: () -> Unit,
    openTextTrackStyleModalAction: () -> Unit
) : MutableViewModel(), JasperLanguageOverlayViewModel {
    private val i18n: I18N = i18N
    private val languageOverlayDependencies = languageOverlayDependencies

    /**
     * Track list uses alphabetical audio ordering with described video first, shortened titles,
     * and no cast callbacks because the overlay drives the local player.
     */
    override val trackListViewModel: TrackListViewModelImpl = TrackListViewModelImpl(
        platform = languageOverlayDependencies.platformInformation.platform,
        setAudioTracksSortStrategy = AudioTracksSortStrategy.ALPHABETICAL_WITH_DESCRIBED_VIDEO_PRIORITY,
        setImageResource = JasperImageResource.SETTINGS_SELECTED_OPTION_ICON,
        shouldHighlightSelected = true,
        contentMetadata = languageOverlayDependencies.contentMetadata,
        areTextTracksHidden = languageOverlayDependencies.isTextTrackDisabled,
        textTracks = textTracks,
        audioTracks = audioTracks,
        selectedTextTrack = languageOverlayDependencies.selectedTextTrack.filterNotNull(),
        selectedAudioTrack = languageOverlayDependencies.selectedAudioTrack.filterNotNull(),
        extraAudioTracks = languageOverlayDependencies.extraAudioTracks,
        onExtraAudioTrackSelection = {
            languageOverlayDependencies.updateContentWithExtraAudioTrack(it)
            closeAction()
        },
        setTextTrack = languageOverlayDependencies.setTextTrack,
        setAudioTrack = languageOverlayDependencies.setAudioTrack,
        closeAudioPanelAction = null,
        closeTextTrackPanelAction = null,
        onUserInteraction = languageOverlayDependencies.onUserInteraction,
        i18N = i18n
    )
    /**
     * True only when the browser is not Safari and the mobile web OS is not iOS; the styling
     * button is hidden otherwise.
     */
    private val nonRestrictedPlatform = languageOverlayDependencies.platformInformation.webBrowser != JasperPlatformWebBrowser.SAFARI &&
            languageOverlayDependencies.platformInformation.webMobileOS != JasperPlatformWebMobileOS.IOS

    /**
     * The whole overlay is hidden while the player is floating.
     */
    override var hidden: Publisher<Boolean> = languageOverlayDependencies.isFloating
    override val titleIcon: MutableImageViewModel = image(JasperImageResource.LANGUAGE_BUTTON)
    override val overlayTitle: LabelViewModel = label {
        text = just(i18n.get(JasperKWordTranslation.LANGUAGE_PANEL_TITLE))
    }
    override val audioTitle: LabelViewModel = label {
        text = just(i18n.get(JasperKWordTranslation.LANGUAGE_PANEL_AUDIO_TITLE))
    }
    override val textTrackTitle: LabelViewModel = label {
        text = just(i18n.get(JasperKWordTranslation.LANGUAGE_PANEL_CLOSED_CAPTIONS_TITLE))
        // Shares the stream that disables text tracks, so the captions heading disappears together
        // with the captions list.
        hidden = languageOverlayDependencies.isTextTrackDisabled
    }
    /**
     * The overlay's own action and the close button both only run closeAction, so dismissing by
     * either path behaves the same.
     */
    override var action: Publisher<ViewModelAction> = just(
        ViewModelAction(actionBlock = {
            closeAction()
        })
    )

    override val closeButton: ButtonViewModel = button {
        accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_CLOSE_LANGUAGE_BUTTON))
        imageResource = just(
            StateSelector(
                default = JasperImageResource.CLOSE_BUTTON,
                highlighted = JasperImageResource.CLOSE_BUTTON_HIGHLIGHTED
            )
        )
        action = just(
            ViewModelAction(actionBlock = {
                closeAction()
            })
        )
    }

    override val textTrackStylingButton: ButtonViewModel = button {
        accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_LANGUAGES_CLOSED_CAPTIONS_STYLING_BUTTON))
        imageResource = just(StateSelector(default = JasperImageResource.TEXT_TRACK_STYLING_BUTTON, highlighted = JasperImageResource.TEXT_TRACK_STYLING_BUTTON_HIGHLIGHTED))
        text = just(i18n.get(JasperKWordTranslation.LANGUAGES_CLOSED_CAPTIONS_STYLING))
        // Opens the styling modal first and then closes this overlay, so the two are not shown
        // together.
        action = just(ViewModelAction(actionBlock = {
            openTextTrackStyleModalAction()
            closeAction()
        }))
        // Hidden while casting, when styling is not enabled in the brand configuration, or on
        // Safari or iOS web; only the casting condition can change over time.
        hidden = languageOverlayDependencies.isCasting.map {
            it ||
                    !languageOverlayDependencies.isTextTrackStylingEnabled ||
                    !nonRestrictedPlatform
        }
    }
}
