package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperEndContentItem
import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * Supplies the item suggested to watch after the current content.
 */
interface JasperWatchNextContentProvider {
    fun fetchWatchNextContentItem(): Promise<JasperEndContentItem.JasperWatchNextContentItem>
}
