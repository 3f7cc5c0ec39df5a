package ca.zenvazo.jasper.api.adapter

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

interface PlaybackContextDataAdapter {
    /**
     * The default is Publishers.never(), so an implementation that does not override this yields a
     * stream that never emits, completes or fails; subscribers wait indefinitely rather than
     * getting an empty list.
     */
    fun getContentList(request: GetContentListRequest): Publisher<List<JasperPlaybackContext>> = Publishers.never()
    /**
     * Unlike the content list, this has no default, so every implementation must supply it.
     */
    fun getPlaybackContextById(request: GetPlaybackContextByIdRequest): Promise<JasperPlaybackContext>

    /**
     * liveStreamOnly has no default and must always be set; the other optional fields default to
     * null or empty.
     */
    data class GetContentListRequest(
        val language: JasperLanguage,
        val destination: String,
        val searchValue: String? = null,
        val idList: String? = null,
        val extraParams: Map<String, String> = emptyMap(),
        val liveStreamOnly: Boolean,
    )

    data class GetPlaybackContextByIdRequest(
        val contentId: String,
        val uiLanguage: JasperLanguage,
        val playbackLanguage: JasperLanguage,
        val destination: String,
        val encryptedLocation: String? = null
    )
}
