package ca.zenvazo.jasper.cast.usecase

import ca.zenvazo.jasper.cast.JasperCastContentItem
import org.reactivestreams.Publisher

/**
 * Exposes only the item the receiver is playing, for the web cast control overlay.
 */
internal interface JasperWebCastControlOverlayUseCase {
    val contentItem: Publisher<JasperCastContentItem>
}
