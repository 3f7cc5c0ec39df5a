package ca.zenvazo.jasper.viewmodels.player.upnext

import ca.zenvazo.jasper.viewmodels.base.JasperTvUpNextOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import ca.zenvazo.jasper.viewmodels.player.upnext.progress.ProgressViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Up next overlay shown near the end of playback; tv-prefixed members serve TV platforms,
 * tvos-prefixed ones tvOS only.
 */
interface JasperUpNextOverlayViewModel : ViewModel {
    val cardContainer: JasperUpNextCardContainerViewModel
    val thumbnailImage: ImageViewModel
    val remainingTimeProgress: ProgressViewModel
    val playingInLabel: LabelViewModel
    val contentTitleLabel: LabelViewModel
    val contentSubtitleLabel: LabelViewModel
    val playButton: ButtonViewModel
    val closeButton: ButtonViewModel
    val tvRejectButtonTooltip: LabelViewModel
    val tvRejectButton: ButtonViewModel
    /**
     * Unlike the other buttons, this also publishes a tvOS accept action carrying a dismissal
     * flag.
     */
    val tvosAcceptButton: JasperUpNextTvosButton
    val tvosRejectButton: ButtonViewModel
    val signInButton: ButtonViewModel
    val remoteAction: JasperViewModelTvAction<JasperTvUpNextOverlayRemoteAction>
}
