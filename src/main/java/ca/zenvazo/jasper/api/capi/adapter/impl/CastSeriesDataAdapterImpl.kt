package ca.zenvazo.jasper.api.capi.adapter.impl

import ca.zenvazo.jasper.api.CastRepositoryProvider
import ca.zenvazo.jasper.api.adapter.SeriesDataAdapter
import ca.zenvazo.jasper.api.capi.mapper.CapiEpisodeMapper
import ca.zenvazo.jasper.api.capi.mapper.CapiSeasonMapper
import ca.zenvazo.jasper.api.capi.models.CapiEpisode
import ca.zenvazo.jasper.api.capi.models.buildIncludeQueryParam
import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.api.config.models.JasperApiDataSource
import ca.zenvazo.jasper.api.model.JasperEpisode
import ca.zenvazo.jasper.api.model.JasperSeason
import ca.zenvazo.jasper.cast.JasperCastPlayerConfiguration

import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap

import org.reactivestreams.Publisher

/**
 * Implementation of SeriesDataAdapter class to handle use case for seasons and episodes.
 * Composed from the configuration data source, the implementation adapt to the specific feature to
 * retrieve seasons and episodes.
 */
class CastSeriesDataAdapterImpl(
    private val castRepositoryProvider: CastRepositoryProvider,
    private val castConfigurationUseCase: JasperCastConfigurationUseCase
) : SeriesDataAdapter {

    /**
     * Helpers take the adapter explicitly because companion functions have no access to the
     * instance's repository provider.
     */
    companion object {
        private fun fetchSeasons(
            impl: CastSeriesDataAdapterImpl,
            request: SeriesDataAdapter.GetSeasonsRequest,
            configuration: JasperCastPlayerConfiguration
        ): Publisher<List<JasperSeason>> {
            // Only CAPI is handled; any other data source throws here, inside switchMap, rather
            // than returning an empty list.
            return when (configuration.apiDataSource) {
                JasperApiDataSource.CAPI -> {
                    impl.castRepositoryProvider.castCapiRepository.getSeasonList(
                        request.destination,
                        request.mediaId,
                        request.language
                    ).map { CapiSeasonMapper.mapAll(it) }
                }
                else -> throw IllegalArgumentException("Unsupported data source: ${configuration.apiDataSource}")
            }
        }

        private fun fetchEpisodes(
            impl: CastSeriesDataAdapterImpl,
            request: SeriesDataAdapter.GetEpisodesRequest,
            configuration: JasperCastPlayerConfiguration
        ): Publisher<List<JasperEpisode>> {
            return when (configuration.apiDataSource) {
                JasperApiDataSource.CAPI -> {
                    // The include parameter is built from every CapiEpisode field, so adding an
                    // entry to Fields widens the request without touching this call.
                    impl.castRepositoryProvider.castCapiRepository.getEpisodeList(
                        request.destination,
                        request.mediaId,
                        request.seasonId,
                        request.language,
                        CapiEpisode.Fields.entries.buildIncludeQueryParam()
                    ).map { CapiEpisodeMapper.mapAll(it) }
                }
                else -> throw IllegalArgumentException("Unsupported data source: ${configuration.apiDataSource}")
            }
        }
    }

    override fun getSeasons(request: SeriesDataAdapter.GetSeasonsRequest): Publisher<List<JasperSeason>> {
        // switchMap drops the previous fetch when a new configuration is emitted, so only the
        // latest data source's seasons reach subscribers.
        return castConfigurationUseCase.castPlayerConfiguration.switchMap {
            fetchSeasons(this, request, it)
        }
    }

    override fun getEpisodes(request: SeriesDataAdapter.GetEpisodesRequest): Publisher<List<JasperEpisode>> {
        // Same switchMap rule as seasons: a newer configuration cancels the episode fetch still in
        // flight.
        return castConfigurationUseCase.castPlayerConfiguration.switchMap {
            fetchEpisodes(this, request, it)
        }
    }
}
