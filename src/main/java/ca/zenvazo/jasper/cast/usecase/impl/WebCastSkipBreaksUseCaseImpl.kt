package ca.zenvazo.jasper.cast.usecase.impl

import ca.zenvazo.jasper.cast.usecase.JasperWebCastSkipBreaksUseCase
import ca.zenvazo.jasper.player.models.JasperCastSkipItem
import org.reactivestreams.Publisher

/**
 * progressInMs is in milliseconds. skipBreak takes no argument, so the remote decides which break
 * is skipped.
 */
class WebCastSkipBreaksUseCaseImpl(
    override val skipItem: Publisher<JasperCastSkipItem>,
    override val progressInMs: Publisher<Long>,
    override val skipBreak: () -> Unit,
) : JasperWebCastSkipBreaksUseCase
