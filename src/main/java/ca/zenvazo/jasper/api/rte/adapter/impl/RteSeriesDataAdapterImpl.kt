package ca.zenvazo.jasper.api.rte.adapter.impl

import ca.zenvazo.jasper.api.adapter.SeriesDataAdapter
import ca.zenvazo.jasper.api.model.JasperEpisode
import ca.zenvazo.jasper.api.model.JasperSeason
import ca.zenvazo.jasper.api.rte.mapper.RteEpisodeMapper
import ca.zenvazo.jasper.api.rte.mapper.RteSeasonMapper
import ca.zenvazo.jasper.api.rte.repository.RteRepository
import com.dralanor.trikot.streams.reactive.map
import org.reactivestreams.Publisher

/**
 * Passes each request's ID straight to the repository and maps each emitted list to Jasper models
 * one-to-one.
 */
class RteSeriesDataAdapterImpl(private val repository: RteRepository) :
    SeriesDataAdapter {

    override fun getEpisodes(request: SeriesDataAdapter.GetEpisodesRequest): Publisher<List<JasperEpisode>> {
        // Episodes are looked up by season ID, not by series or media ID.
        return repository.getEpisodes(request.seasonId).map { rteEpisodes ->
            RteEpisodeMapper.mapAll(rteEpisodes)
        }
    }

    override fun getSeasons(request: SeriesDataAdapter.GetSeasonsRequest): Publisher<List<JasperSeason>> {
        // Seasons are looked up by media ID.
        return repository.getSeasons(request.mediaId).map { rteSeasons ->
            RteSeasonMapper.mapAll(rteSeasons)
        }
    }
}
