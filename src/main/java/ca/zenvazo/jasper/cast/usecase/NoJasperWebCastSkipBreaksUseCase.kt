package ca.zenvazo.jasper.cast.usecase

import ca.zenvazo.jasper.player.models.JasperCastSkipItem
import com.dralanor.trikot.streams.reactive.just
import org.reactivestreams.Publisher

/**
 * Skip stays inactive and progress stays at zero, so a skip prompt never shows.
 */
internal class NoJasperWebCastSkipBreaksUseCase : JasperWebCastSkipBreaksUseCase {
    override val skipItem: Publisher<JasperCastSkipItem> = just(JasperCastSkipItem.inactive)
    override val progressInMs: Publisher<Long> = just(0L)
    override val skipBreak = {
        // no-op
    }
}
