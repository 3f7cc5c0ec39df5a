package ca.zenvazo.jasper.usecase

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.Publishers
import org.reactivestreams.Publisher

interface JasperPlaybackContextUseCase {

    /**
     * Default body never emits, so implementers that don't override it produce no list.
     */
    fun getContentList(language: JasperLanguage, destination: String, searchValue: String? = null, idList: String? = null, extraParams: Map<String, String> = emptyMap(), liveStreamOnly: Boolean) = Publishers.never<List<JasperPlaybackContext>>()

    /**
     * Results arrive as DataState, carrying either the context or a Throwable.
     */
    fun fetchPlaybackContextById(
        id: String,
        destination: String,
        playbackLanguage: JasperLanguage,
        encryptedLocation: String?
    ): Publisher<DataState<JasperPlaybackContext, Throwable>>
}
