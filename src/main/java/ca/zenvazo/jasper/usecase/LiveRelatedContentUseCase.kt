package ca.zenvazo.jasper.usecase

import ca.zenvazo.jasper.player.models.JasperContentMetadata
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Related content depends on whether playback is live, re-evaluated as isLive emits.
 */
interface LiveRelatedContentUseCase {
    fun fetchLiveRelatedPlaybackContexts(isLive: Publisher<Boolean>): Publisher<DataState<List<JasperContentMetadata>, Throwable>>
}
