package ca.zenvazo.jasper.cast.usecase

import ca.zenvazo.jasper.cast.JasperCastContentItem
import com.dralanor.trikot.streams.reactive.just
import org.reactivestreams.Publisher

/**
 * Fixed values for when no web cast content is playing.
 */
internal class NoJasperWebCastCurrentContentUseCase : JasperWebCastCurrentContentUseCase {

    /**
     * The empty id means no current content.
     */
    override val currentContentId = just("")
    override val castContentItem = just(JasperCastContentItem.none)
    override val isMuted: Publisher<Boolean> = just(false)
}
