package ca.zenvazo.jasper.api.papi.usecase

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.player.models.JasperEndContentItem.JasperWatchNextContentItem

import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * Returns a promise of watch-next items related to a content id, for the given UI language.
 */
interface WatchNextUseCase {
    fun fetchRelatedContentItems(
        contentId: String,
        uiLanguage: JasperLanguage
    ): Promise<JasperWatchNextContentItem>
}
