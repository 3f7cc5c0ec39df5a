package ca.zenvazo.jasper.cast.usecase.impl

import ca.zenvazo.jasper.cast.JasperCastContentItem
import ca.zenvazo.jasper.cast.usecase.JasperWebCastControlOverlayUseCase

import org.reactivestreams.Publisher

/** Returns the [JasperCastContentItem]s for the web cast control overlay. */
class WebCastControlOverlayUseCaseImpl(
    override val contentItem: Publisher<JasperCastContentItem>
) : JasperWebCastControlOverlayUseCase
