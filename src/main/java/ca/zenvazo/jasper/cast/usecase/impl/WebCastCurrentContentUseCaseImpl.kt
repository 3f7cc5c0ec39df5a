package ca.zenvazo.jasper.cast.usecase.impl

import ca.zenvazo.jasper.cast.JasperCastContentItem
import ca.zenvazo.jasper.cast.usecase.JasperWebCastCurrentContentUseCase

import org.reactivestreams.Publisher

/**
 * Exposes the current cast content id, content item and mute state as streams for web cast
 * consumers.
 */
class WebCastCurrentContentUseCaseImpl(
    override val currentContentId: Publisher<String>,
    override val castContentItem: Publisher<JasperCastContentItem>,
    override val isMuted: Publisher<Boolean>
) : JasperWebCastCurrentContentUseCase
