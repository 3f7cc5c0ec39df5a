package ca.zenvazo.jasper.viewmodels.player.watchnext

import ca.zenvazo.jasper.viewmodels.base.JasperTvGenericRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

/**
 * Content shown for the next recommendation in the watch-next overlay, with its back and play
 * actions and the minimized player.
 */
interface JasperWatchNextOverlayViewModel : ViewModel {
    val backgroundImage: ImageViewModel
    val genres: LabelViewModel
    val broadcastYear: LabelViewModel
    val agvotCode: LabelViewModel
    val qfrCode: LabelViewModel
    val cast: LabelViewModel
    val castTitle: LabelViewModel
    val backButton: ButtonViewModel
    val backButtonToolTip: LabelViewModel
    val playButton: ButtonViewModel
    val playButtonToolTip: LabelViewModel
    val contentName: LabelViewModel
    val contentDuration: LabelViewModel
    /**
     * Identifier of the recommended content, the one play passes on when it starts it.
     */
    val contentId: Publisher<String>
    val description: LabelViewModel
    val remoteAction: JasperViewModelTvAction<JasperTvGenericRemoteAction>
    val isDescribedVideo: Publisher<Boolean>
    val minimizedPlayer: JasperWatchNextMinimizedPlayerViewModel
    val formattedSeasonAndEpisode: LabelViewModel
    val accessibilityButtonRole: Publisher<String>
}
