package ca.zenvazo.jasper.cast.usecase.impl

import ca.zenvazo.jasper.cast.JasperCastContentItem
import ca.zenvazo.jasper.cast.usecase.JasperWebCastEpisodeSelectorUseCase
import ca.zenvazo.jasper.player.models.JasperCastRequest
import org.reactivestreams.Publisher

/**
 * Only holds the given stream and callback, with no state of its own.
 */
class WebCastEpisodeSelectorUseCaseImpl(
    override val castContentItem: Publisher<JasperCastContentItem>,
    override val updateCastContent: (JasperCastRequest) -> Unit
) : JasperWebCastEpisodeSelectorUseCase
