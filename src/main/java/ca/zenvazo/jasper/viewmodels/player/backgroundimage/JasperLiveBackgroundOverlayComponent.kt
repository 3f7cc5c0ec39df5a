package ca.zenvazo.jasper.viewmodels.player.backgroundimage

import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.backgroundimage.impl.LiveBackgroundOverlayViewModelImpl
import org.reactivestreams.Publisher

/**
 * Wires the three inputs straight into the view model; the component adds no logic of its own.
 */
class JasperLiveBackgroundOverlayComponent constructor(
    thumbnailUrl: Publisher<JasperOptional<String>>,
    playerState: Publisher<JasperPlayerState>,
    requiresLinearPlayback: Publisher<Boolean>
) {

    val viewModel: JasperLiveBackgroundOverlayViewModel =
        LiveBackgroundOverlayViewModelImpl(
            thumbnailUrl,
            playerState,
            requiresLinearPlayback
        )
}
