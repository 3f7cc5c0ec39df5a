package ca.zenvazo.jasper.viewmodels.cast.mini

import ca.zenvazo.jasper.viewmodels.cast.JasperCastBannerContainer
import ca.zenvazo.jasper.viewmodels.player.progressbar.JasperProgressBarViewModel
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarMarker

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

/**
 * Contract for the mini cast controller shown while a cast session is active.
 */
interface JasperCastMiniMediaControlsViewModel : ViewModel {
    /**
     * Tappable wrapper that carries the combined accessibility label and opens the expanded
     * controller.
     */
    val container: ViewModel
    val contentImage: ImageViewModel
    val contentImageBackground: ImageViewModel
    val contentTitleLabel: LabelViewModel
    val contentSubtitleLabel: LabelViewModel
    val playPauseButton: ButtonViewModel
    val progressBarViewModel: JasperProgressBarViewModel
    /**
     * Forwarded as-is from the remote use case.
     */
    val shouldShowShimmer: Publisher<Boolean>
    val bannerContainer: JasperCastBannerContainer
    /**
     * Positions in milliseconds of mid-roll ad breaks for the seek bar.
     */
    val adMarkers: Publisher<List<JasperSeekBarMarker>>
}
