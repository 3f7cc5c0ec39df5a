package ca.zenvazo.jasper.api.adapter

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.models.JasperLocation
import ca.zenvazo.jasper.api.model.JasperPlaybackContext

import com.dralanor.trikot.datasources.DataState

import org.reactivestreams.Publisher

/**
 * Each call returns a publisher of DataState, so loading and failure reach the caller as states,
 * and a successful result may still hold a null playback context.
 */
interface UpNextDataAdapter {
    fun getUpNextProposal(request: GetUpNextProposalRequest): Publisher<DataState<JasperPlaybackContext?, Throwable>>
    fun getUpNextPlaybackContextById(request: GetUpNextPlaybackContextByIdRequest): Publisher<DataState<JasperPlaybackContext?, Throwable>>

    /**
     * A null subscriptions list is the default and is distinct from an empty list.
     */
    data class GetUpNextProposalRequest(
        val contentId: String,
        val language: JasperLanguage,
        val destination: String,
        val subscriptions: List<String>? = null
    )

    data class GetUpNextPlaybackContextByIdRequest(
        val contentId: String,
        val uiLanguage: JasperLanguage,
        val destination: String,
        val location: JasperLocation?
    )
}
