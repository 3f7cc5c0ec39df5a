package ca.zenvazo.jasper.cast.usecase

import ca.zenvazo.jasper.cast.JasperCastContentItem
import ca.zenvazo.jasper.player.models.JasperCastRequest
import org.reactivestreams.Publisher

/**
 * updateCastContent is a function property, so the caller swaps the content being cast with a new
 * request.
 */
interface JasperWebCastEpisodeSelectorUseCase {
    val castContentItem: Publisher<JasperCastContentItem>
    val updateCastContent: ((JasperCastRequest) -> Unit)

    companion object {
        private val noneInstance = NoJasperWebCastEpisodeSelectorUseCase()

        internal val none: JasperWebCastEpisodeSelectorUseCase
            get() = noneInstance
    }
}
