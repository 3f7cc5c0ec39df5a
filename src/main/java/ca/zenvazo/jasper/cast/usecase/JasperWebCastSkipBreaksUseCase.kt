package ca.zenvazo.jasper.cast.usecase

import ca.zenvazo.jasper.player.models.JasperCastSkipItem
import org.reactivestreams.Publisher

/**
 * skipBreak is exposed as a function value so views can bind it directly. progressInMs lets them
 * decide when skipping applies.
 */
interface JasperWebCastSkipBreaksUseCase {
    val skipItem: Publisher<JasperCastSkipItem>

    val progressInMs: Publisher<Long>

    val skipBreak: () -> Unit

    companion object {
        private val noneInstance = NoJasperWebCastSkipBreaksUseCase()

        internal val none: JasperWebCastSkipBreaksUseCase
            get() = noneInstance
    }
}
