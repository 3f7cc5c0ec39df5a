package ca.zenvazo.jasper.api.capi.adapter.impl

import ca.zenvazo.jasper.api.adapter.SeriesDataAdapter
import ca.zenvazo.jasper.api.capi.mapper.CapiEpisodeMapper
import ca.zenvazo.jasper.api.capi.mapper.CapiSeasonMapper
import ca.zenvazo.jasper.api.capi.models.CapiEpisode
import ca.zenvazo.jasper.api.capi.models.buildIncludeQueryParam
import ca.zenvazo.jasper.api.capi.repository.CapiRepository
import ca.zenvazo.jasper.api.model.JasperEpisode
import ca.zenvazo.jasper.api.model.JasperSeason
import com.dralanor.trikot.streams.reactive.map
import org.reactivestreams.Publisher

@OptIn(ExperimentalJasperCAPIAPI::class)
internal class CapiSeriesDataAdapterImpl(
    private val capiRepository: CapiRepository
) : SeriesDataAdapter {

    /**
     * Episodes are requested with every CapiEpisode field listed in the include parameter, so a
     * field added to CapiEpisode.Fields is fetched without changing this call.
     */
    override fun getEpisodes(request: SeriesDataAdapter.GetEpisodesRequest): Publisher<List<JasperEpisode>> =
        capiRepository.getEpisodeList(
            destination = request.destination,
            mediaId = request.mediaId,
            seasonId = request.seasonId,
            language = request.language,
            include = CapiEpisode.Fields.entries.buildIncludeQueryParam()
        )
            .map(CapiEpisodeMapper::mapAll)

    /**
     * Unlike episodes, seasons are requested without an include parameter, so whatever the season
     * list returns by default is what CapiSeasonMapper receives.
     */
    override fun getSeasons(request: SeriesDataAdapter.GetSeasonsRequest): Publisher<List<JasperSeason>> =
        capiRepository.getSeasonList(
            destination = request.destination,
            mediaId = request.mediaId,
            language = request.language
        )
            .map(CapiSeasonMapper::mapAll)
}
