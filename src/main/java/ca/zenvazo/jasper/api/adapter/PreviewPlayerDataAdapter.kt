package ca.zenvazo.jasper.api.adapter

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * This request carries only a UI language; unlike the playback adapter, there is no separate
 * playback language or encrypted location.
 */
interface PreviewPlayerDataAdapter {
    fun getPlaybackContextById(request: GetPlaybackContextByIdRequest): Promise<JasperPlaybackContext>

    data class GetPlaybackContextByIdRequest(
        val contentId: String,
        val uiLanguage: JasperLanguage,
        val destination: String
    )
}
