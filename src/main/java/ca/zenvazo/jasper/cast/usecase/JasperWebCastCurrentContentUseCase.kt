package ca.zenvazo.jasper.cast.usecase

import ca.zenvazo.jasper.cast.JasperCastContentItem
import org.reactivestreams.Publisher

/**
 * Current content state for web cast. none is a single shared no-op instance.
 */
interface JasperWebCastCurrentContentUseCase {
    val isMuted: Publisher<Boolean>
    val currentContentId: Publisher<String>
    val castContentItem: Publisher<JasperCastContentItem>

    companion object {
        private val noneInstance = NoJasperWebCastCurrentContentUseCase()

        internal val none: JasperWebCastCurrentContentUseCase
            get() = noneInstance
    }
}
