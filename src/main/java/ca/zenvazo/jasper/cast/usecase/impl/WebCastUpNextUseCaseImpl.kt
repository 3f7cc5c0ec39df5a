package ca.zenvazo.jasper.cast.usecase.impl

import ca.zenvazo.jasper.cast.usecase.JasperWebCastUpNextUseCase
import ca.zenvazo.jasper.player.models.JasperCastUpNextItem
import com.dralanor.trikot.streams.reactive.map
import org.reactivestreams.Publisher

class WebCastUpNextUseCaseImpl(upNextItem: Publisher<JasperCastUpNextItem>, override val playNextContent: () -> Unit, override val stopNextContent: () -> Unit) : JasperWebCastUpNextUseCase {
    override val contentTitle: Publisher<String> = upNextItem.map { it.contentName }
    override val contentSubtitle: Publisher<String> = upNextItem.map { it.episodeInfo }
    /**
     * Inverts isActive, so an inactive item gives hidden = true.
     */
    override val hidden: Publisher<Boolean> = upNextItem.map { !it.isActive }
    override val imageUrl: Publisher<String> = upNextItem.map { it.imageUrl }
}
