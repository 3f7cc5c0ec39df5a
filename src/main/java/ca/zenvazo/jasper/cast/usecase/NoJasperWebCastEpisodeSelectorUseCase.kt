package ca.zenvazo.jasper.cast.usecase

import ca.zenvazo.jasper.cast.JasperCastContentItem
import ca.zenvazo.jasper.player.models.JasperCastRequest
import com.dralanor.trikot.streams.reactive.just

/**
 * Emits no cast item and drops every cast request it is handed.
 */
internal class NoJasperWebCastEpisodeSelectorUseCase : JasperWebCastEpisodeSelectorUseCase {

    override val castContentItem = just(JasperCastContentItem.none)

    override val updateCastContent = { castRequest: JasperCastRequest ->
        // No action
    }
}
