package ca.zenvazo.jasper.api.capi.adapter.impl

import ca.zenvazo.jasper.api.adapter.UpNextDataAdapter
import ca.zenvazo.jasper.api.capi.mapper.CapiPlaybackContextMapper
import ca.zenvazo.jasper.api.capi.models.CapiContentItem
import ca.zenvazo.jasper.api.capi.models.buildIncludeQueryParam
import ca.zenvazo.jasper.api.capi.models.playback.JasperNextContentResponse
import ca.zenvazo.jasper.api.capi.repository.CapiRepository
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.utils.mapToDataState
import ca.zenvazo.jasper.utils.toPromise
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.reactivestreams.Publisher

@OptIn(ExperimentalJasperCAPIAPI::class)
internal class CapiUpNextDataAdapterImpl(
    private val capiRepository: CapiRepository,
    private val isAuthenticated: Publisher<Boolean>,
) : UpNextDataAdapter {
    /**
     * The mapper is built per emission because it depends on whether the user is authenticated. It
     * gets no second value (the pair's second element is null).
     */
    override fun getUpNextPlaybackContextById(
        request: UpNextDataAdapter.GetUpNextPlaybackContextByIdRequest,
    ): Publisher<DataState<JasperPlaybackContext?, Throwable>> {
        // safeCombine pairs the content item with the authentication flag, so a change in
        // authentication re-runs the mapping for the same item.
        return capiRepository.getContentById(
            contentId = request.contentId,
            language = request.uiLanguage,
            destination = request.destination,
            encryptedLocation = request.location?.encryptedLocation,
            include = CapiContentItem.Fields.entries.buildIncludeQueryParam(),
        ).safeCombine(isAuthenticated).map<_, JasperPlaybackContext?> { (capiContentItem, isAuthenticatedUser) ->
            CapiPlaybackContextMapper(isAuthenticatedUser).mapNotNull(capiContentItem to null)
        }.mapToDataState()
    }

    /**
     * Two-step lookup: the proposal only yields the next content id, which is then fetched in full
     * and mapped like any other content item.
     */
    override fun getUpNextProposal(
        request: UpNextDataAdapter.GetUpNextProposalRequest,
    ): Publisher<DataState<JasperPlaybackContext?, Throwable>> {
        // One include parameter is built once and shared by the proposal request and the follow-up
        // content lookup, so both ask for the same CapiContentItem fields.
        val includeParam = CapiContentItem.Fields.entries.buildIncludeQueryParam()
        return capiRepository
            .getUpNextProposal(
                contentId = request.contentId,
                language = request.language,
                destination = request.destination,
                include = includeParam,
                subscriptions = request.subscriptions,
            )
            .onSuccessReturn { jasperNextContentResponse: JasperNextContentResponse ->
                capiRepository.getContentById(
                    contentId = jasperNextContentResponse.id,
                    language = request.language,
                    destination = request.destination,
                    encryptedLocation = null,
                    include = includeParam
                ).safeCombine(
                    isAuthenticated
                ).map<_, JasperPlaybackContext?> { (capiContentItem, isAuthenticatedUser) ->
                    CapiPlaybackContextMapper(isAuthenticatedUser).mapNotNull(capiContentItem to null)
                }.toPromise()
            }
            .mapToDataState()
    }
}
