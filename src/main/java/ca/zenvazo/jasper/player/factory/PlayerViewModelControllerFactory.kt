package ca.zenvazo.jasper.player.factory

import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.models.JasperBlackout
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.JasperPlayerViewModelController
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import org.reactivestreams.Publisher

/**
 * Builds the view model controller for one player; the blackout subject is passed in as a
 * BehaviorSubject so its current value is readable.
 */
interface PlayerViewModelControllerFactory {
    fun build(
        player: JasperKorePlayer,
        currentBlackout: BehaviorSubject<JasperBlackout>,
        currentThumbnailImageUrl: Publisher<JasperOptional<String>>
    ): JasperPlayerViewModelController
}
