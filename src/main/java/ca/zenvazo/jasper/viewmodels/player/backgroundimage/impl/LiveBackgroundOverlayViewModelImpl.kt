package ca.zenvazo.jasper.viewmodels.player.backgroundimage.impl

import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.backgroundimage.JasperLiveBackgroundOverlayViewModel

import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow

import org.reactivestreams.Publisher

class LiveBackgroundOverlayViewModelImpl(
    thumbnailUrl: Publisher<JasperOptional<String>>,
    playerState: Publisher<JasperPlayerState>,
    shouldDisplayOverlayOnPaused: Publisher<Boolean>,
) : MutableViewModel(), JasperLiveBackgroundOverlayViewModel {
    /**
     * Only PLAYING and PAUSED states pass, so buffering or other states keep the last visibility;
     * the overlay starts hidden and is hidden while playing, shown once paused.
     */
    private val playbackStateVisibility = playerState
        .filter { state -> state.isPlayingOrPaused() }
        .map { state -> state.isPlaying() }
        .startWith(true)
        .distinctUntilChanged()

    /**
     * A new flow is emitted for every thumbnail url value, including repeats.
     */
    private val thumbnailFlow = thumbnailUrl
        .map { it.toThumbnailFlow() }

    override val backgroundImage = MutableImageViewModel(
        imageFlowProvider = { _, _ -> thumbnailFlow }
    ).apply {
        // The image is hidden until its state is SUCCESS, so a loading or failed thumbnail never
        // shows.
        hidden = imageState
            .map { it.isImageNotLoaded() }
            .distinctUntilChanged()
    }

    /**
     * With display on pause enabled, hidden follows playback; otherwise it is always true.
     */
    override var hidden = shouldDisplayOverlayOnPaused
        .switchMap { resolveOverlayVisibility(it) }

    private fun ImageState.isImageNotLoaded() = this != ImageState.SUCCESS

    // Without display on pause the overlay stays hidden; otherwise it follows playback
    private fun resolveOverlayVisibility(shouldDisplay: Boolean): Publisher<Boolean> =
        when (shouldDisplay) {
            false -> just(true)
            true -> playbackStateVisibility
        }

    private fun JasperPlayerState.isPlayingOrPaused(): Boolean =
        this in listOf(JasperPlayerState.PLAYING, JasperPlayerState.PAUSED)

    private fun JasperPlayerState.isPlaying() =
        this == JasperPlayerState.PLAYING

    /**
     * A JasperOptional with no value gives a flow with a null url.
     */
    private fun JasperOptional<String>.toThumbnailFlow(): ImageFlow =
        SimpleImageFlow(url = value)
}
