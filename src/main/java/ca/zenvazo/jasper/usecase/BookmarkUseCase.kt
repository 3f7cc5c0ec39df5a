package ca.zenvazo.jasper.usecase

import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState
import org.reactivestreams.Publisher

/**
 * Saves and restores playback position per content id; offset and duration are Long values.
 */
interface BookmarkUseCase {
    fun addBookmark(contentMetadata: JasperContentMetadata, offset: Long, duration: Long)
    /**
     * Null means no bookmark is stored for this content.
     */
    fun getBookmarkOffset(contentId: String): Promise<Long>
    /**
     * Bookmarking runs until cancellableManager is cancelled, driven by player, app state and
     * position streams.
     */
    fun startBookmarking(
        playerState: Publisher<JasperPlayerState>,
        contentMetadata: JasperContentMetadata,
        applicationState: Publisher<ApplicationState>,
        offset: Publisher<Long>,
        duration: Publisher<Long>,
        cancellableManager: CancellableManager)
}
