package ca.zenvazo.jasper.usecase

import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.player.JasperPlaybackSession
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import org.reactivestreams.Publisher

interface RelatedContentUseCase {
    /**
     * Takes the BehaviorSubject itself rather than a session value. A null value inside the
     * subject is allowed.
     */
    fun fetchRelatedPlaybackContexts(
        currentPlaybackSession: BehaviorSubject<JasperPlaybackSession>
    ): Publisher<DataState<List<JasperPlaybackContext>, Throwable>>
}
