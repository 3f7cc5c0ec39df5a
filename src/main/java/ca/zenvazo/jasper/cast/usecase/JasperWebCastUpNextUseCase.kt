package ca.zenvazo.jasper.cast.usecase

import org.reactivestreams.Publisher

/**
 * Up-next card data. hidden controls visibility, and the two functions accept or dismiss the next
 * content.
 */
interface JasperWebCastUpNextUseCase {
    val hidden: Publisher<Boolean>

    val imageUrl: Publisher<String>

    val contentTitle: Publisher<String>

    val contentSubtitle: Publisher<String>

    val playNextContent: () -> Unit

    val stopNextContent: () -> Unit

    companion object {
        private val noneInstance = NoJasperWebCastUpNextUseCase()

        internal val none: JasperWebCastUpNextUseCase
            get() = noneInstance
    }
}
