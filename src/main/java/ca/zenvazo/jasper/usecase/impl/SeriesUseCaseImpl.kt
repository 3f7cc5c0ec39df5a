package ca.zenvazo.jasper.usecase.impl

import ca.zenvazo.jasper.api.adapter.SeriesDataAdapter
import ca.zenvazo.jasper.api.adapter.SeriesDataAdapter.GetEpisodesRequest
import ca.zenvazo.jasper.api.adapter.SeriesDataAdapter.GetSeasonsRequest
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.model.JasperEpisode
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.api.model.JasperSeason
import ca.zenvazo.jasper.usecase.JasperSeriesUseCase
import ca.zenvazo.jasper.utils.mapToDataState
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher

/**
 * Season and episode lists are requested in the current UI language and are fetched again whenever
 * that language changes.
 */
internal class SeriesUseCaseImpl(
    seriesService: SeriesDataAdapter,
    uiLanguage: Publisher<JasperLanguage>
) : JasperSeriesUseCase {
    private val seriesDataAdapter = seriesService
    private val uiLanguagePublisher = uiLanguage

    override fun fetchSeasonList(
        destination: String,
        mediaId: String
    ): Publisher<DataState<List<JasperSeason>, Throwable>> {
        // switchMap drops the request for the previous language, so a late reply in the old
        // language never reaches subscribers.
        return uiLanguagePublisher.switchMap {
            seriesDataAdapter.getSeasons(
                GetSeasonsRequest(
                    destination = destination,
                    mediaId = mediaId,
                    language = it
                )
            )
        }.mapToDataState()
    }

    override fun fetchEpisodeList(
        destination: String,
        mediaId: String,
        seasonId: String
    ): Publisher<DataState<List<JasperEpisode>, Throwable>> {
        return uiLanguagePublisher.switchMap {
            seriesDataAdapter.getEpisodes(
                GetEpisodesRequest(
                    destination = destination,
                    mediaId = mediaId,
                    seasonId = seasonId,
                    language = it
                )
            ).map { episodes ->
                episodes.filter {
                    // Only entries of type EPISODE are kept. Entries with no episode number sort
                    // after the numbered ones, e.g. 3, null, 1 becomes 1, 3, null.
                    listOf(JasperPlaybackContext.ContentType.EPISODE).contains(it.type)
                }.sortedWith(compareBy(nullsLast(naturalOrder()), { it.episodeNumber }))
            }
        }.mapToDataState()
    }
}
