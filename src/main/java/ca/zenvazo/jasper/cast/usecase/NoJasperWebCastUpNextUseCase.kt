package ca.zenvazo.jasper.cast.usecase

import com.dralanor.trikot.streams.reactive.just
import org.reactivestreams.Publisher

/**
 * Up-next fields are empty, but hidden is false, so a view binding to it may still show a blank
 * card.
 */
internal class NoJasperWebCastUpNextUseCase : JasperWebCastUpNextUseCase {
    override val contentTitle: Publisher<String> = just("")
    override val contentSubtitle: Publisher<String> = just("")
    override val hidden: Publisher<Boolean> = just(false)
    override val imageUrl: Publisher<String> = just("")
    override val playNextContent = {
        // no-op
    }
    override val stopNextContent = {
        // no-op
    }
}
