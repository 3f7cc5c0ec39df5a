package ca.zenvazo.jasper.viewmodels.cast.mini

import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.cast.JasperCastContentItem
import ca.zenvazo.jasper.cast.JasperCastPlayerState
import ca.zenvazo.jasper.cast.JasperCastState
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.models.ad.JasperAdBreakType
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.cast.CastBannerContainerImpl
import ca.zenvazo.jasper.viewmodels.cast.JasperCastSharedViewModel
import ca.zenvazo.jasper.viewmodels.player.progressbar.impl.ProgressBarViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarMarker

import com.dralanor.trikot.foundation.ref.weakAtomicReference
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

class CastMiniMediaControlsViewModelImpl(
    i18N: I18N,
    castRemoteUseCase: JasperCastRemoteUseCase,
    configurationUseCase: JasperCastConfigurationUseCase,
    brandImageFlowProvider: JasperImageFlowProvider
) : JasperCastMiniMediaControlsViewModel, MutableViewModel() {
    interface Delegate {
        fun showExpandedController()
    }

    private val remoteUseCase = castRemoteUseCase

    /**
     * Held weakly so the view model does not keep its controller alive; a cleared delegate makes
     * taps do nothing.
     */
    var delegate: Delegate? by weakAtomicReference()

    /**
     * Shared because several labels, images and visibility streams subscribe to the same content
     * item.
     */
    private val contentItem = castRemoteUseCase.castReceiverContentItem.shared()

    private val connectionState = castRemoteUseCase.castConnectionState.shared()

    private val castPlayerState = castRemoteUseCase.castPlayerState

    private val isLive = castRemoteUseCase.isLive.distinctUntilChanged().shared()

    private val castSessionLoading = castRemoteUseCase.isCastSessionLoading.shared()

    private val contentMetadata = castRemoteUseCase.contentMetadata.shared()

    private val configuration = configurationUseCase.configuration

    override var isAccessibilityElement = just(false)

    /**
     * Hidden unless connected and the receiver is actively playing, paused or otherwise outside
     * the idle set.
     */
    override var hidden =
        connectionState.safeCombine(castPlayerState).map { (castState, playerState) ->
            val idlePlayerState = setOf(
                JasperCastPlayerState.ERROR,
                JasperCastPlayerState.IDLE,
                JasperCastPlayerState.UNKNOWN,
                JasperCastPlayerState.ENDED
            )
            castState != JasperCastState.CONNECTED || (playerState in idlePlayerState)
        }

    override val shouldShowShimmer = castRemoteUseCase.shouldShowShimmer

    private val sharedViewModel = JasperCastSharedViewModel(i18N, contentMetadata, configuration, contentItem, brandImageFlowProvider)
    override val contentTitleLabel = sharedViewModel.contentTitleLabel

    /**
     * A blank subtitle hides its label rather than leaving an empty row.
     */
    override val contentSubtitleLabel = sharedViewModel.contentSubtitleLabel.apply {
        hidden = text.map { it.isBlank() }
    }

    override val container = MutableViewModel().apply {
        // The container is an accessibility element only while the controls are visible.
        isAccessibilityElement = this@CastMiniMediaControlsViewModelImpl.hidden.reverse()
        // Blank parts are dropped; the separator prefix makes the result read, for example,
        // "<controller>, Title, Subtitle", or just "<controller>" when both are blank.
        accessibilityLabel = contentTitleLabel.text.safeCombine(contentSubtitleLabel.text).map {
            listOf(it.first, it.second).filter(String::isNotBlank).joinToString(", ", ", ")
                .run(i18N.get(JasperKWordTranslation.ACCESSIBILITY_CAST_MINI_CONTROLLER)::plus)
        }
        accessibilityHint = just(ViewModelAccessibilityHint(hint = i18N.get(JasperKWordTranslation.ACCESSIBILITY_CAST_MINI_CONTROLLER_HINT)))
        // Tapping the whole mini controller opens the expanded controller through the delegate.
        action = just(ViewModelAction { delegate?.showExpandedController() })
    }

    override val contentImage = sharedViewModel.contentImage

    override val contentImageBackground = sharedViewModel.contentBackgroundImage.apply {
        // The background image is hidden while no content item is loaded, compared by id against
        // the none item.
        hidden = contentItem.map { contentItem ->
            contentItem.id == JasperCastContentItem.none.id
        }
    }

    override val playPauseButton = button {
        // Ad pauses count as paused too, so the button offers play during a paused ad.
        val isPaused = remoteUseCase.castPlayerState.map { castPlayerState ->
            castPlayerState == JasperCastPlayerState.PAUSED ||
                    castPlayerState == JasperCastPlayerState.PAUSED_AD
        }.distinctUntilChanged().shared()
        // Paused is checked before live, so a paused live stream shows play; live playback shows
        // stop instead of pause.
        imageResource = isPaused.safeCombine(isLive).map { (isPaused, isLive) ->
            when {
                isPaused -> StateSelector(
                    default = JasperImageResource.PLAY_BUTTON,
                    highlighted = JasperImageResource.PLAY_BUTTON_HIGHLIGHTED,
                    disabled = JasperImageResource.PLAY_BUTTON_DISABLED
                )

                isLive -> StateSelector(
                    default = JasperImageResource.STOP_BUTTON,
                    highlighted = JasperImageResource.STOP_BUTTON_HIGHLIGHTED,
                    disabled = JasperImageResource.STOP_BUTTON_DISABLED
                )
                else -> StateSelector(
                    default = JasperImageResource.PAUSE_BUTTON,
                    highlighted = JasperImageResource.PAUSE_BUTTON_HIGHLIGHTED,
                    disabled = JasperImageResource.PAUSE_BUTTON_DISABLED
                )
            }
        }
        // Uses the same precedence as the image so the announced label always matches the icon.
        accessibilityLabel = isPaused.safeCombine(isLive).map { (isPaused, isLive) ->
            when {
                isPaused -> i18N.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON)
                isLive -> i18N.get(JasperKWordTranslation.ACCESSIBILITY_STOP_BUTTON)
                else -> i18N.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON)
            }
        }
        accessibilityHint = isPaused.safeCombine(isLive).map { (isPaused, isLive) ->
            when {
                isPaused -> ViewModelAccessibilityHint(
                    hint = i18N.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON_HINT),
                    customHintsChangeAnnouncement = i18N.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON_HINT_ANNOUNCEMENT)
                )
                isLive -> ViewModelAccessibilityHint(
                    hint = i18N.get(JasperKWordTranslation.ACCESSIBILITY_STOP_BUTTON_HINT),
                    customHintsChangeAnnouncement = i18N.get(JasperKWordTranslation.ACCESSIBILITY_STOP_BUTTON_HINT_ANNOUNCEMENT)
                )
                else -> ViewModelAccessibilityHint(
                    hint = i18N.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON_HINT),
                    customHintsChangeAnnouncement = i18N.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON_HINT_ANNOUNCEMENT)
                )
            }
        }
        // Disabled while the cast session is loading so taps cannot reach a session that is not
        // ready.
        enabled = castSessionLoading.reverse()
        action = just(ViewModelAction {
            remoteUseCase.playPauseButtonInteraction()
        })
    }

    override val progressBarViewModel = ProgressBarViewModelImpl(
        castRemoteUseCase.progressInMs,
        castRemoteUseCase.durationInMs
    ).apply {
        isAccessibilityElement = just(false)
        // No progress bar for live content or during ad sessions, where progress and duration
        // would not describe the content.
        hidden = isLive.safeCombine(castRemoteUseCase.isAdSessionActive).map { (live, ad) ->
            live || ad
        }
    }

    override val bannerContainer = CastBannerContainerImpl(i18N, castRemoteUseCase)

    /**
     * Only mid-roll breaks become markers; pre- and post-roll breaks would sit at the bar's ends.
     */
    override val adMarkers: Publisher<List<JasperSeekBarMarker>> =
        castRemoteUseCase.adBreaks.map { adBreaksList ->
            adBreaksList.filter { it.type == JasperAdBreakType.MID_ROLL }.map {
                JasperSeekBarMarker(it.timestampInMilliseconds)
            }
        }
}
