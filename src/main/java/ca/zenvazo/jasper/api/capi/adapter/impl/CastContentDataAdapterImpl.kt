package ca.zenvazo.jasper.api.capi.adapter.impl

import ca.zenvazo.jasper.api.CastRepositoryProvider
import ca.zenvazo.jasper.api.adapter.PlaybackContextDataAdapter
import ca.zenvazo.jasper.api.capi.mapper.CapiPlaybackContextMapper
import ca.zenvazo.jasper.api.capi.models.CapiContentItem
import ca.zenvazo.jasper.api.capi.models.buildIncludeQueryParam
import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.api.config.models.JasperApiDataSource
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.utils.all
import ca.zenvazo.jasper.utils.toPromise
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

@OptIn(ExperimentalJasperCAPIAPI::class)
internal class CastContentDataAdapterImpl(
    private val castRepositoryProvider: CastRepositoryProvider,
    private val castConfigurationUseCase: JasperCastConfigurationUseCase,
    private val isAuthenticated: Publisher<Boolean>
) : PlaybackContextDataAdapter {

    /**
     * The cast player configuration decides which backend serves the request; only CAPI is handled
     * here.
     */
    override fun getPlaybackContextById(
        request: PlaybackContextDataAdapter.GetPlaybackContextByIdRequest
    ): Promise<JasperPlaybackContext> =
        Promise.from(castConfigurationUseCase.castPlayerConfiguration).onSuccessReturn { configuration ->
            when (configuration.apiDataSource) {
                JasperApiDataSource.CAPI -> {
                    // The content fetch and the first authentication value are awaited together;
                    // the promise fails if either fails, and the mapping runs once, so later
                    // authentication changes are not reflected.
                    Promise.all(
                        castRepositoryProvider.castCapiRepository.getContentById(
                            contentId = request.contentId,
                            language = request.uiLanguage,
                            destination = request.destination,
                            encryptedLocation = request.encryptedLocation,
                            include = CapiContentItem.Fields.entries.buildIncludeQueryParam()
                        ).toPromise(),
                        isAuthenticated.toPromise()
                    ).onSuccessReturn { (contentItem, authenticationState) ->
                        Promise.resolve(
                            CapiPlaybackContextMapper(
                                isAuthenticated = authenticationState
                            ).mapNotNull(contentItem to null)
                        )
                    }
                }
                else -> throw IllegalArgumentException("Unsupported data source: ${configuration.apiDataSource}")
            }
        }
}
