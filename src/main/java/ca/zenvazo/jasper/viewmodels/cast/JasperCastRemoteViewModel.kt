package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.viewmodels.base.JasperKeyboardShortcut
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelAction
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarViewModel

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

/**
 * State and controls shown on the cast remote screen, exposed as view models and publishers for
 * the platform views.
 */
interface JasperCastRemoteViewModel : ViewModel {
    /**
     * Emits true while content details are still loading and a placeholder should be shown.
     */
    val shouldShowShimmer: Publisher<Boolean>
    val keyboardAction: JasperViewModelAction<JasperKeyboardShortcut>

    val bannerContainer: JasperCastBannerContainer
    val castMessage: LabelViewModel
    val contentTitleLabel: LabelViewModel
    val contentSubtitleLabel: LabelViewModel

    val contentImage: ImageViewModel
    val contentImageBackground: ImageViewModel

    val episodesButton: ButtonViewModel
    val infoButton: ButtonViewModel
    val languagesButton: ButtonViewModel
    val closedCaptionsButton: ButtonViewModel

    val muteButton: ButtonViewModel
    val backwardButton: ButtonViewModel
    val playPauseButton: ButtonViewModel
    val forwardButton: ButtonViewModel
    val describedVideoButton: ButtonViewModel
    val closeButton: ButtonViewModel

    /**
     * Seek bar reflecting the cast device's playback position.
     */
    val seekbar: JasperSeekBarViewModel
}
